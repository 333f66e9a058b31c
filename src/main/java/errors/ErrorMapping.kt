package errors

import com.netflix.games.Error

/** Turns an API error into the code and message that client events carry: "0" and "OK" when there is none. */
object ErrorMapping {
    val mapper: ErrorMapping get() = this

    fun errorCode(error: Error?): String = error?.code?.toString() ?: "0"

    fun errorMessage(error: Error?): String = error?.let { it.message ?: it.code.toString() } ?: "OK"
}
