/*
 * Listens to user status changes: logout and successful profile changes clear the manager's
 * pending callbacks with distinct codes. On login, stats of profiles no longer on the account are
 * cleaned up.
 */
package app.stats

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

class StatsUserListener(private val manager: StatsManager) : UserStatusListener {

    override fun a() {}

    

    // Logout
    override fun a(logoutReason: UserAgent.LogoutReason?) {

        Log.a("nf_stats", "onLogout")

        manager.cleanupPendingCallbacks(-3)

    }

    

    // Profile change
    override fun a(success: Boolean) {

        Log.a("nf_stats", "onProfileChange " + success)

        // A failed profile change leaves pending callbacks in place.
        if (success) {

            manager.cleanupPendingCallbacks(-4)

        }

    }

    

    // Login: drop stats that belong to profiles no longer on this account
    override fun b() {

        Log.a("nf_stats", "onLogin")

        Log.a("nf_stats", "cleanupStatsFromOldAccount")

        val allProfiles = manager.userAgent?.allProfiles

        if (allProfiles != null) {

            // The set drops duplicate guids, and LinkedHashSet keeps them in profile order.
            val profileGuids: MutableSet<String> = LinkedHashSet()

            for (profile in allProfiles) {

                profileGuids.add(profile.profileGuid)

            }

            // Cleanup runs on the manager's scope rather than on the thread that delivered the
            // login event.
            manager.scope.launch(block = OldAccountStatsCleanup(manager, profileGuids))

        }

    }

    

    override fun b(value: Boolean) {}

}
