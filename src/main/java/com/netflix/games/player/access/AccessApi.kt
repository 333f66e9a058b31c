package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/** What a game calls for the player's access to the platform and its access button. */
interface AccessApi {
    fun getPlayerAuthorizationCode(callback: Callback<String>)
    fun hideNetflixAccessButton(activity: Activity)
    fun registerEventHandler(eventHandler: EventHandler)
    fun requestPlayerAccess(callback: Callback<*>)
    fun showNetflixAccessButton(activity: Activity)
    fun showNetflixAccessUIIfNecessary()
    fun unregisterEventHandler(eventHandler: EventHandler)
}
