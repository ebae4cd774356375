package app.error

import java.io.IOException

/** Turns a failed request into a message for the user. */
object ErrorHandler {
    fun defaultError(): String = "Something went wrong. Please try again."

    fun unknownError(): String = defaultError()

    fun fromException(e: Exception): String =
        if (e is IOException) "Please check your internet connection." else defaultError()
}
