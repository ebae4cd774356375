package support

import android.util.Patterns

/** Form checks. */
object Validators {
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** At least six characters. */
    fun isValidPassword(password: String): Boolean = password.length >= 6
}
