package app.ads;

import android.app.Application;
import android.content.Context;

/** The Application base: keeps the application context for the stores and the network layer. */
public class AppContext extends Application {
    private static AppContext instance;
    private AppOpenAdManager adsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context applicationContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    /** The app-open (splash) ad, created on first use. */
    public AppOpenAdManager adsManager() {
        if (adsManager == null) {
            adsManager = new AppOpenAdManager(this);
        }
        return adsManager;
    }
}
