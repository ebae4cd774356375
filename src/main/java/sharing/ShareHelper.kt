package sharing

import android.content.Context
import android.content.Intent

object ShareHelper {
    /** Offers the text to the apps that take plain text. */
    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }
}
