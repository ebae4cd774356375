package app.support

import android.content.Context
import java.io.IOException

object BlogConfig {
    /** The WordPress category of the current-affairs posts. */
    const val categoryId = 2

    /** The text of an asset file, or null when it cannot be read. */
    fun loadJson(context: Context, fileName: String): String? =
        try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
}
