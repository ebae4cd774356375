/*
 * Writes debug lines, and errors with their stack traces, to Logcat under the tag "Log2";
 * logMessage is log under another name.
 */
package app.logging

import android.util.Log

/** The app's debug logger. */
object Log2 {
    private const val TAG = "Log2"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun logMessage(message: String) {
        log(message)
    }

    fun logError(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
