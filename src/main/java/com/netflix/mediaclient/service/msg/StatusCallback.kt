package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.android.app.Status

/** Told whether a push-consent registration or revocation went through. */
interface StatusCallback {
    fun onSuccess()

    fun onError(status: Status)
}
