package com.netflix.games

/** An error code, with an optional message, handed to the game. */
data class Error(val code: Int, val message: String? = null)
