/*
 * Takes events delivered through EventSink.handleEvent, turns valid push payloads into a
 * PresenceUpdateEvent and dispatches that event by EchoType. The checks run in order and each one
 * returns early. First, a disabled handler logs the event and drops it. Next, an eventString
 * containing a fixed marker is dropped, and so is any object that is not a SubscriptionUpdate.
 * Last, a payload missing its body or message id is dropped. Friend requests, failed or expired
 * tokens and accepted requests each launch a separate IO coroutine. That coroutine passes this
 * handler and the event to a send function. Other matched types are only logged.
 */
package app.social

import app.social.db.SocialDbManager as SocialDbService
import app.subscription.Provider
import app.subscription.SubscriptionUpdate
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocialNrtsEventHandler : EventSink {
    /**
     * Public mutable fields set by other code. This file never reads nrtsHelper or socialService,
     * but each send function receives the handler itself.
     */
    var nrtsHelper: FetchAchievementContinuation? = null
    var socialService: SocialDbService? = null
    /**
     * Defaults to false, so every event is dropped until a caller enables the handler.
     */
    var enabled: Boolean = false

    override fun handleEvent(eventString: String, eventObject: Provider<*>) {
        val eventSeparator = UnityPlayerActivity.adjustValue("4250")
        if (enabled.not()) {
            Log.info("nf_SocialNrtsEventHandlerImpl", UnityPlayerActivity.adjustValue("201F1941070F0E111B0F1C041B0B054B") + eventString + eventSeparator + eventObject)
            return
        }
        // This check runs before the type check and without logging, so matching events disappear
        // silently.
        if (eventString.contains(UnityPlayerActivity.adjustValue("00171D4C1D050C48170D1802"))) return
        if (eventObject !is SubscriptionUpdate) {
            return
        }
        val jsonParsed = eventObject.data
        val jsObj = jsonParsed.payload
        // When the payload has no topic key, the topic falls back to the incoming eventString.
        val nrtsTopic = jsObj.optString(UnityPlayerActivity.adjustValue("1A111F060B15330A020713"), eventString)
        val pushBody = jsObj.optString(UnityPlayerActivity.adjustValue("1A111F060B1537091317151F280A"))
        val messageId = jsObj.optString(UnityPlayerActivity.adjustValue("1E1C0C180B132E01"))
        // When the payload has no usable timestamp, the current wall-clock time in milliseconds is
        // used.
        var timestamp = jsObj.optLong(UnityPlayerActivity.adjustValue("1B0009001A04032406"), System.currentTimeMillis())

        // Both pushBody and messageId must be non-empty; otherwise the event is dropped with no
        // log entry.
        val event = if (pushBody.isNotEmpty() && messageId.isNotEmpty()) {
            PresenceUpdateEvent(nrtsTopic, pushBody, messageId, timestamp)
        } else {
            return
        }

        // find returns the first constant in declaration order whose topic appears in eventString.
        // If an earlier constant's topic is contained in a later one's, events for the later type
        // resolve to the earlier one. The result is null when nothing matches.
        val type = EchoType.entries.find { eventString.contains(it.topic) }
        val eventLabel = UnityPlayerActivity.adjustValue("425008170B0F1321131A115741")

        // A null type, and any type without its own branch, ends in the warning branch and is not
        // processed further.
        when (type) {
            EchoType.FRIEND_REQUEST ->  {
                Log.debug("nf_SocialNrtsEventHandlerImpl", UnityPlayerActivity.adjustValue("06110305020425091D0D1B08052B17020B0654501E0E0D08060937181503155441") + type + eventLabel + event)
                // Each event gets its own detached scope, so separate events have no ordering
                // guarantee between their send calls.
                CoroutineScope(Dispatchers.IO).launch {
                    sendRequest(
                        this@SocialNrtsEventHandler,
                        event,
                        type
                    )
                }
            }
            EchoType.AUTHORIZATION_TOKEN -> {
                Log.debug("nf_SocialNrtsEventHandlerImpl", UnityPlayerActivity.adjustValue("1A1F090E4E09060B160215380F0C0D0806190B1428170B0F135F52") + event)
            }
            EchoType.AUTHORIZATION_TOKEN_FAILED -> {
                Log.debug("nf_SocialNrtsEventHandlerImpl", UnityPlayerActivity.adjustValue("0611030502042E0B04070408330B02020C040B1428170B0F135F521D1F0E080F0D22131700045741") + type + eventLabel + event)
                CoroutineScope(Dispatchers.IO).launch {
                    sendRequestFail(
                        this@SocialNrtsEventHandler,
                        event,
                        type
                    )
                }
            }
            EchoType.AUTHORIZATION_TOKEN_EXPIRED -> {
                Log.debug("nf_SocialNrtsEventHandlerImpl", UnityPlayerActivity.adjustValue("0611030502042E0B04070408200D020215060B1428170B0F135F521D1F0E080F0D22131700045741") + type + eventLabel + event)
                CoroutineScope(Dispatchers.IO).launch {
                    sendRequestRetry(
                        this@SocialNrtsEventHandler,
                        event,
                        type
                    )
                }
            }
            EchoType.REFRESH -> {
                Log.debug("nf_SocialNrtsEventHandlerImpl", UnityPlayerActivity.adjustValue("1A1F090E4E09060B160215240F1808130025070405051C00100B37181503155441") + event)
            }
            EchoType.MUTED_CONNECTION -> {
                Log.debug("nf_SocialNrtsEventHandlerImpl", UnityPlayerActivity.adjustValue("1A1F090E4E09060B1602152B13070409010106191D330B0C0813170A351B0400155D45") + event)
            }
            EchoType.FRIEND_REQUEST_ACCEPTED -> {
                Log.debug("nf_SocialNrtsEventHandlerImpl", UnityPlayerActivity.adjustValue("0611030502043717171D1503020B2411001C1A4A4D1501110E06360F040C5B4E") + eventObject + eventLabel + event)
                // eventObject is already smart-cast to SubscriptionUpdate, so this reads from the
                // same payload as above.
                val friendRequest = eventObject
                val userId = friendRequest.data.payload.optString(UnityPlayerActivity.adjustValue("1E0208120B0F0400211A111904"))
                // Only an exact, case-sensitive match yields ONLINE. A missing key or any other
                // value yields OFFLINE.
                val status = if (userId == UnityPlayerActivity.adjustValue("213E21282024")) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
                CoroutineScope(Dispatchers.IO).launch {
                    sendPresence(
                        this@SocialNrtsEventHandler,
                        event,
                        status
                    )
                }
            }
            else ->
                Log.warn("nf_SocialNrtsEventHandlerImpl", UnityPlayerActivity.adjustValue("3B1E050000050B00164E04021107025D45") + type + eventSeparator + event)
        }
    }
}
