package com.netflix.mediaclient.service.user

/** How a profile came to be activated: picked, checked against its PIN, or chosen after the current one was deleted. */
enum class ProfileSelectionMode { SELECTED, PIN_CHECK, PROFILE_DELETED }
