// Test switch of the Google Mobile Ads stand-in (no SDK class): loads answer no fill unless a test sets fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** Set only by tests: while true, ad loads succeed. */
    public static boolean fill;

    /** Posts the answer to a load on the main looper, as the SDK does. */
    public static <T> void answer(AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }

    /** Runs a shown full-screen ad: showed, then what happens during it, then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable during) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            during.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
