package com.netflix.mediaclient.service.user

/** How a profile came to be activated: picked, checked against its PIN, chosen after the current one was deleted, or switched to by a profile-switch grant. */
enum class ProfileSelectionMode { SELECTED, PIN_CHECK, PROFILE_DELETED, PROFILE_SWITCH }
