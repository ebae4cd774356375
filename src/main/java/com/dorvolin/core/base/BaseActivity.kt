package com.dorvolin.core.base

import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens. The short-message helpers are one Toast under the names the screens
 * call.
 */
open class BaseActivity : AppCompatActivity() {

    fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String?) = showMessage(message)

    fun showError(message: String?) = showMessage(message)

    fun showErrorMessage(message: String?) = showMessage(message)

    /** Up (the toolbar's home arrow) closes the screen like Back; screens that need more override it. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
