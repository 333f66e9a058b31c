/*
 * Sets up a UserAgentManager. It loads the primary settings page on the owner's dispatcher, then
 * stores the UserAgent taken from the owner's registry and attaches a status observer. Last, it
 * passes the awaited refresh status to onStatusChanged.
 */
package app.config

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import account.sync.AgentManager
import kotlinx.coroutines.withContext

private val loggedInPrefix = decodeString("")
private val agentKey = decodeString("")
private val logTag = decodeString("")
private val listenerExistsMessage = decodeString("")

internal suspend fun agentSetupCoroutine(owner: UserAgentManager) {
    withContext(owner.dispatcher) {
        loadPageCoroutine(Label.Primary, owner)
    }

    val agentManager = owner.registry as AgentManager
    val fetchedUserAgent = agentManager.getAgent(UserAgent::class.java) as UserAgent
    owner.userAgent = fetchedUserAgent

    val agent: UserAgent = owner.userAgent!!

    // A listener already on the owner is kept, so repeated calls register the observer at most
    // once.
    if (owner.listener != null) {
        Log.debug(logTag, listenerExistsMessage)
    } else {
        Log.debug(logTag, loggedInPrefix + agent.isUserLoggedIn)

        val listener = UserStatusObserver(owner)
        owner.listener = listener
        agent.addListener(listener)
    }

    val status = UserAgentManager.awaitRefresh(owner)
    val v = UserAgentManager.version
    owner.onStatusChanged(status)
}
