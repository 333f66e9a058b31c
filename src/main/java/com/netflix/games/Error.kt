package com.netflix.games

/** An error that the SDK hands back to the game: a code and an optional message. */
data class Error @JvmOverloads constructor(val code: Int, val message: String? = null) {
    val description: String?
        get() = message
}
