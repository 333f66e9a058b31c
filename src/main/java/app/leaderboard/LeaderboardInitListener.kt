/*
 * Stores the UserAgent on the LeaderboardClient when agent setup succeeds, so the rank requests
 * can read it, then registers a listener; a failure is only logged.
 */
package app.leaderboard

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

import account.sync.AgentListener

/**
 * Init listener for gaining the [UserAgent].
 */
class LeaderboardInitListener(private val manager: LeaderboardClient) : AgentListener {
    override fun onInitializationFailed(status: Status) {
        Log.c("nf_leaderboard", "onInitializationFailed $status")
    }

    override fun onInitialized(agent: UserAgent) {
        // This assignment must come before addListener below, which reads the agent back from the
        // client.
        manager.userAgent = agent
        Log.a("nf_leaderboard", "onInitialized")
        val listener = NoOpUserStatusListener()
        manager.userAgent.addListener(listener)
    }
}
