package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/** Hears how a password login ended. */
interface LoginWorkflowCallback {
    fun onPasswordLoginComplete(status: Status)
}
