package app.ads;

import android.app.Application;
import android.content.Context;

/** The Application base: keeps the application context for the stores and the network layer. */
public class AppContext extends Application {
    private static AppContext instance;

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
}
