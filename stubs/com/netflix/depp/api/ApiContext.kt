// Stand-in for the server-driven page library's API context: the page's access and its event sink.
package com.netflix.depp.api

interface ApiContext {
    /** Whether the player may open locked sections. */
    val hasAccess: Boolean

    /** The same access, under the name that the achievements sections read. */
    val enabled: Boolean get() = hasAccess

    /** Receives a user event from a rendered element (the library's UiEvent). */
    suspend fun onEvent(event: Any)
}
