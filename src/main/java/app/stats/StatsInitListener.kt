/*
 * Reacts to the user agent finishing initialization by storing it on the manager and registering a
 * listener for user status changes, or logs the status on failure.
 */
package app.stats

import account.sync.AgentListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

class StatsInitListener(private val manager: StatsManager) : AgentListener {



    override fun onInitializationFailed(status: Status) {

        Log.c("nf_stats", "onInitializationFailed " + status)

    }



    override fun onInitialized(agent: UserAgent) {

        manager.userAgent = agent
        Log.a("nf_stats", "onInitialized")

        // Register for login, logout and profile changes of the agent
        manager.userStatusListener = StatsUserListener(manager)

        // The !! relies on the assignment above, and the listener is stored on the manager before
        // it is registered.
        manager.userAgent!!.addListener(manager.userStatusListener)

    }

}
