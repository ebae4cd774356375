package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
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

    public final String getLogTag() {
        return logTag;
    }

    private final void loadAd() {
        Log.e(logTag, "loadAd in");
        // Skips a new request while one is in flight or an ad is already cached.
        if (!isLoading && !adAvailable) {
            isLoading = true;
            com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
            String stringResId = context.getString(StringIds.appOpenAdUnitId);
            AppOpenAd.load(context, stringResId, request, new AppOpenAd.AppOpenAdLoadCallback() {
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

    public final void showAd(Activity activity) {
        // With nothing cached this shows nothing and requests an ad for a later call.
        if (adAvailable) {
            Log.e(logTag, "isAdAvailable in");
            AppOpenAd ad = loadedAd;
            if (ad != null) {
                // Dismissal drops the cached ad and requests a replacement; a failure to show drops it, so the
                // next loadAd can request another.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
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
            AppOpenAd currentAd = loadedAd;
            if (currentAd != null) {
                currentAd.show(activity);
            }
        } else {
            loadAd();
        }
    }

}
