package com.netflix.mediaclient.ui.menu

// What a menu screen tells the activity that hosts it.
interface MenuActivityCallbacks {
    // True when the screen is about to start the game-handle creation flow itself.
    fun willStartHandleCreationFlow(): Boolean

    // The device's network came or went.
    fun onNetworkChange()
}
