package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

enum class InternetState {
    ONLINE,
    OFFLINE,
}
