package com.dorvolin.core.model

/** The state of one request as a view model reports it. */
sealed class State<out T> {
    object Loading : State<Nothing>()

    data class Success<out T>(val data: T) : State<T>()

    data class Error(val message: String) : State<Nothing>()

    companion object {
        fun <T> loading(): State<T> = Loading

        fun <T> success(data: T): State<T> = Success(data)

        fun <T> error(message: String): State<T> = Error(message)
    }
}
