package app.social

import com.netflix.games.social.PresenceStatus
import kotlinx.coroutines.CoroutineScope

// The social database updates that SocialNrtsEventHandler launches for each near-real-time event.

internal suspend fun CoroutineScope.sendPresence(handler: SocialNrtsEventHandler, event: PresenceUpdateEvent, status: PresenceStatus) =
    SendPresenceLambda(handler, event, status)(this)

internal suspend fun CoroutineScope.sendRequest(handler: SocialNrtsEventHandler, event: PresenceUpdateEvent, type: EchoType) =
    SendRequestLambda(handler, event, type)(this)

internal suspend fun CoroutineScope.sendRequestFail(handler: SocialNrtsEventHandler, event: PresenceUpdateEvent, type: EchoType) =
    SendRequestFailLambda(handler, event, type)(this)

internal suspend fun CoroutineScope.sendRequestRetry(handler: SocialNrtsEventHandler, event: PresenceUpdateEvent, type: EchoType) =
    SendRequestRetryLambda(handler, event, type)(this)
