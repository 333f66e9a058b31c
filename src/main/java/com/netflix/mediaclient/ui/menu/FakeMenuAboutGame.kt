package com.netflix.mediaclient.ui.menu

// Sample "about this game" text for the menu's previews.
fun getFakeMenuABoutGame(): MenuAboutGame =
    MenuAboutGame(
        title = "Sample game",
        subtitle = "Puzzle · 1 player",
        description = "A short description of the game, as the menu shows it.",
    )
