package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager {
    private final String logTag = "AppOpenAdManager";
    private final Context context;
    private AppOpenAd loadedAd;
    private boolean adAvailable;
    private boolean isLoading;

    /**
     * Starts a request at construction, so an ad can already be cached before the first showAd
     * call.
     */
    public AppOpenAdManager(Context context) {
        this.context = context;
        loadAd();
    }

    public String getLogTag() {
        return logTag;
    }

    private void loadAd() {
        Log.e(logTag, "loadAd in");
        // Skips a new request while one is in flight or an ad is already cached.
        if (!isLoading && !adAvailable) {
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            String adUnitId = context.getString(StringIds.appOpenAdUnitId);
            AppOpenAd.load(context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e(logTag, "onAdFailedToLoad in: " + loadAdError.getMessage());
                    // Only isLoading is reset here; nothing retries, so the next attempt waits for
                    // another loadAd call, such as the next showAd.
                    isLoading = false;
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    Log.e(logTag, "onAdLoaded in");
                    loadedAd = ad;
                    adAvailable = true;
                    isLoading = false;
                }
            });
        } else {
            Log.e(logTag, "loadAd in return");
        }
    }

    public void showAd(Activity activity) {
        // With nothing cached this shows nothing and requests an ad for a later call.
        if (adAvailable) {
            Log.e(logTag, "isAdAvailable in");
            if (loadedAd != null) {
                // Dismissal drops the cached ad and requests a replacement; a failure to show drops it, so the
                // next loadAd can request another.
                loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e(logTag, "onAdDismissedFullScreenContent in");
                        loadedAd = null;
                        adAvailable = false;
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(logTag, "onAdFailedToShowFullScreenContent in");
                        loadedAd = null;
                        adAvailable = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e(logTag, "onAdShowedFullScreenContent in");
                    }
                });
            }
            if (loadedAd != null) {
                loadedAd.show(activity);
            }
        } else {
            loadAd();
        }
    }

}
