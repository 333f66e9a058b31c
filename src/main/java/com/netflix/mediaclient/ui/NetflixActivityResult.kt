package com.netflix.mediaclient.ui

/** What an SDK screen means for the UI flow once it closes. */
enum class NetflixActivityResult {
    EndUiFlow,
}
