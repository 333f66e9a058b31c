package app.social

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import profile.SocialProfileFetcher

/** Logs the summary of the player's stored social data (the agent's player sync). */
suspend fun runSocialDbSummaryJob(agent: SocialAgent, playerId: String) = SocialDbSummaryJob(agent, playerId).summarize()

/** Follows the near-real-time agent's messages for the social agent while the flow lasts. */
suspend fun runNrtsAgentCollector(agent: SocialAgent, userAgent: UserAgent) = NrtsAgentCollector(agent, userAgent).collect()

/** Builds the social web view's start settings for the signed-in player, while social is on. */
suspend fun runSocialSetupJob(fetcher: SocialProfileFetcher, agent: SocialAgent, userAgent: UserAgent) {
    if (fetcher.userAgent === userAgent && agent.isSocialEnabled) {
        Log.d(agent.logTag, "social web view settings " + fetcher.fetchInitConfig())
    }
}
