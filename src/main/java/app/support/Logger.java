package app.support;

import android.util.Log;

/** Debug and error log; a null message is logged as "null". */
public final class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
