package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/** What a game calls to check the player's access, get an auth code and show the access button. */
interface AccessApi {
    fun getPlayerAuthorizationCode(callback: Callback<String>)

    fun hideNetflixAccessButton(activity: Activity)

    fun registerEventHandler(eventHandler: EventHandler)

    fun requestPlayerAccess(callback: Callback<*>)

    fun showNetflixAccessButton(activity: Activity)

    fun showNetflixAccessUIIfNecessary()

    fun unregisterEventHandler(eventHandler: EventHandler)
}
