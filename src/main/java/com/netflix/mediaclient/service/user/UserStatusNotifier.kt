package com.netflix.mediaclient.service.user

import android.os.Handler

/** Tells the user status listeners, on the handler's thread, that the user signed in or out. */
object UserStatusNotifier {
    @JvmStatic
    fun notifyLoggedIn(handler: Handler, listeners: Collection<UserStatusListener>) {
        handler.post { listeners.forEach { it.a(true) } }
    }

    @JvmStatic
    fun notifyLoggedOut(handler: Handler, listeners: Collection<UserStatusListener>, reason: UserAgent.LogoutReason) {
        handler.post { listeners.forEach { it.a(reason) } }
    }
}
