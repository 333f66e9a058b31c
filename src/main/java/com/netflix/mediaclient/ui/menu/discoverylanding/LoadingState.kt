package com.netflix.mediaclient.ui.menu.discoverylanding

enum class LoadingState {
    INITIAL,
    LOADING,
    IDLE,
    ERROR,
}
