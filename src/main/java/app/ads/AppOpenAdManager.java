package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class AppOpenAdManager {
    private final String logTag = "AppOpenAdManager";
    private final Context context;
    private y3.a_2 loadedAd;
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
            y3.a_2.c(context, stringResId, request, new y3.a_2.a_3() {
                @Override
                public void a(w3.h_2 loadAdError) {
                    Log.e(logTag, "onAdFailedToLoad in: " + loadAdError.c());
                    // Only isLoading is reset here; nothing retries, so the next attempt waits for
                    // another loadAd call.
                    isLoading = false;
                }

                @Override
                public void b(y3.a_2 ad) {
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
        // With nothing cached this returns silently and starts no request of its own.
        if (adAvailable) {
            Log.e(logTag, "isAdAvailable in");
            y3.a_2 ad = loadedAd;
            if (ad != null) {
                // b() drops the cached ad and requests a replacement; c() only logs, so the same
                // ad stays held and adAvailable stays true.
                ad.d(new w3.g_2() {
                    @Override
                    public void b() {
                        Log.e(logTag, "onAdDismissedFullScreenContent in");
                        loadedAd = null;
                        adAvailable = false;
                        loadAd();
                    }

                    @Override
                    public void c(w3.a_2 adError) {
                        Log.e(logTag, "onAdFailedToShowFullScreenContent in");
                    }

                    @Override
                    public void e() {
                        Log.e(logTag, "onAdShowedFullScreenContent in");
                    }
                });
            }
            y3.a_2 currentAd = loadedAd;
            if (currentAd != null) {
                currentAd.e(activity);
            }
        }
    }

}
