package com.netflix.mediaclient.ui.api

/** Why the player is sent to pick a profile again. */
enum class ProfileGateReason {
    unknown,
    currentProfileIncomplete,
    currentProfileDeletedElsewhere,
    checkAccessProfileReselectionRequired,
    ssoTokenSignIn,
}
