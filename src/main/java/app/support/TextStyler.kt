package app.support

import android.graphics.Typeface
import android.widget.TextView

object TextStyler {
    /** Sets the text in bold. */
    fun style(view: TextView) {
        view.setTypeface(view.typeface, Typeface.BOLD)
    }
}
