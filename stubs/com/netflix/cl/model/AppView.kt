// Stand-in for the client event logging library's screen and element names.
package com.netflix.cl.model

enum class AppView {
    achievementsList,
    boxArt,
    gameInstallButton,
    gameLaunchButton,
    gameSocialFriendsMenu,
    netflixAccessButton,
    gameSocialInGamePlayerCard,
    playGameButton,
    playGameButtonMinimized,
    resumeGameButton,
    resumeGameButtonMinimized,
    webView,
}
