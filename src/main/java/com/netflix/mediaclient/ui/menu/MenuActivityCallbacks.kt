package com.netflix.mediaclient.ui.menu

// What a menu screen tells the activity that hosts it.
interface MenuActivityCallbacks {
    // True when the screen is about to start the game-handle creation flow itself.
    fun willStartHandleCreationFlow(): Boolean

    // The device's network came or went.
    fun onNetworkChange()

    // The player's profiles are read again (refresh: after they may have changed).
    fun fetchProfilesList()

    fun refreshProfilesList()

    // A long action (signing out) started or ended.
    fun showLoadingScreen()

    fun hideLoadingScreen()
}
