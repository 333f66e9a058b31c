package com.netflix.mediaclient.service.user

/** Whether the profile gate or menu may be shown at all. */
interface ProfileGateConfig {
    val disabled: Boolean
}
