package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** Posts the end of a login to the callback, with the active profile's id and name. */
internal fun postTo(handler: Handler, status: Status, profile: UserProfile?, callback: UserAgentCallback?) {
    if (callback == null) return
    handler.post { callback.onLoginComplete(status, profile?.getProfileGuid(), profile?.getProfileName()) }
}

/** Posts a change of the user's status to each listener. */
internal fun notify(handler: Handler, listeners: Collection<UserStatusListener>) {
    handler.post { listeners.forEach { it.onStatusChanged() } }
}
