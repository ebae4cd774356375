package logging

/** The app's logger (tag "PrepApp"); debug formats the message with the arguments when given. */
object Log {
    private const val TAG = "PrepApp"

    fun debug(message: String, vararg args: Any?) {
        android.util.Log.d(TAG, if (args.isEmpty()) message else String.format(message, *args))
    }

    fun i(message: String) {
        android.util.Log.i(TAG, message)
    }
}
