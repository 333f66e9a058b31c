package com.netflix.mediaclient.ui.menu

// The menu screens the discovery page can open as; path names the server page loaded for it.
enum class MenuSettingType {
    DISCOVERY_HOME_PRE_PLAY,
    DISCOVERY_HOME_POST_PLAY,
    DISCOVERY_PROFILE_GATE_PRE_PLAY;

    val path: String
        get() = name.lowercase()
}
