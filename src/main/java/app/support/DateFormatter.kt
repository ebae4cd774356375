package app.support

import android.content.Context
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatter {
    /** The date, read with the pattern, in the device's medium date format; unreadable dates as given. */
    fun formatDate(context: Context, pattern: String, date: String): String? {
        return try {
            DateFormat.getMediumDateFormat(context).format(SimpleDateFormat(pattern, Locale.US).parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }
}
