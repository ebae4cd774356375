package support

import android.widget.Toast
import androidx.fragment.app.Fragment

/** A short message from a fragment. */
object Messages {
    fun show(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
