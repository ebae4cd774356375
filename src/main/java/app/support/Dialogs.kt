package app.support

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Message dialogs: a title, a message and an OK button. showDialog and showConfirmDialog are
 * showMessage and showMessageWithTap under other names; the static showAlert is support.Alerts.
 */
class Dialogs {
    fun showMessage(context: Context, title: String, message: String, cancelable: Boolean) {
        showMessageWithTap(context, title, message, cancelable) {}
    }

    fun showDialog(context: Context, title: String, message: String, cancelable: Boolean) {
        showMessage(context, title, message, cancelable)
    }

    fun showMessageWithTap(context: Context, title: String, message: String, cancelable: Boolean, onTap: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> onTap() }
            .show()
    }

    fun showConfirmDialog(context: Context, title: String, message: String, cancelable: Boolean, onPositive: () -> Unit) {
        showMessageWithTap(context, title, message, cancelable, onPositive)
    }

    companion object {
        /** The exit message: OK closes the activity. */
        fun showMessage(activity: Activity, title: String, message: String) {
            Dialogs().showMessageWithTap(activity, title, message, true) { activity.finish() }
        }

        fun showAlert(context: Context, title: String, message: String, cancelable: Boolean) {
            Dialogs().showMessage(context, title, message, cancelable)
        }
    }
}
