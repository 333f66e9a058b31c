package com.netflix.games.social

/** The point the social factory passes once both of its agents are found; nothing more is known to happen there. */
internal object r_2 {
    fun a() = Unit
}
