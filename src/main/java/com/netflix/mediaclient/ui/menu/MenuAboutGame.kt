package com.netflix.mediaclient.ui.menu

/** What the menu's "about this game" section shows: the game's title, a short line and its description. */
data class MenuAboutGame(
    val title: String,
    val subtitle: String?,
    val description: String?,
)
