/*
 * Gives user agent controllers one shared base. At construction it takes the session state
 * manager, the logout handler and the context from the host agent, copies the package name from
 * that manager, and keeps the MslAgent it was given. Its companion fills four string fields
 * through StringTable.decode as soon as the class is initialized.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import app.drm.license.MslAgent

/** Base class for user agent controllers, providing shared dependency access. */
abstract class BaseUserAgent(
    handler: Handler,
    val agentHost: UserAgentImpl,
    val sessionDependency: MslAgent
) {
    val userManager: UserProfileManager = agentHost.getSessionState()
    val settings: LogoutHandler = agentHost.getLogoutHandler()
    /**
     * The manager reads this from its own context on each access, while here it is fixed once at
     * construction.
     */
    val packageName: String = userManager.packageName
    val context: Context = agentHost.context

    companion object {
        internal lateinit var sessionDependencyParamName: String
        internal lateinit var handlerParamName: String
        internal lateinit var agentHostParamName: String
        internal lateinit var packageNameExpression: String

        init {
            initStrings(false)
        }

        /** Decodes the string constants used by this class. */
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            agentHostParamName = StringTable.decode("")
            handlerParamName = StringTable.decode("")
            packageNameExpression = StringTable.decode("")
            sessionDependencyParamName = StringTable.decode("")
        }
    }
}
