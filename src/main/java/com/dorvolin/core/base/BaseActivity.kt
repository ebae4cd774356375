package com.dorvolin.core.base

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens (also imported as base.BaseActivity and app.base.BaseActivity). The
 * short-message helpers are one Toast under the names the screens call.
 */
open class BaseActivity : AppCompatActivity() {

    fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String?) = showMessage(message)

    fun showError(message: String?) = showMessage(message)

    fun showErrorMessage(message: String?) = showMessage(message)
}
