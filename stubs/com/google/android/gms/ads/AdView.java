// Stand-in for Google Mobile Ads' AdView: an empty banner view whose loads answer no fill (StandIn.fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No request is sent: the answer comes from StandIn.fill, and a loaded banner still draws
     * nothing.
     */
    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            if (adListener == null) {
                return;
            }
            if (StandIn.fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(StandIn.noFill());
            }
        });
    }
}
