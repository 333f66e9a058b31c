/*
 * Fans friend-added, friend-removed and presence events out to the registered SocialEventHandlers,
 * but only while the owning SocialAgent is enabled. Each callback logs a line that includes the
 * handler count, then passes the event to every handler in the set. For each handler it also logs
 * an analytics event with the player id and the current game-play session id. Handlers are kept in
 * a set backed by ConcurrentHashMap, so they can be added from other threads while a dispatch is
 * iterating.
 */
package app.social

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialFriendshipStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialPresenceUpdated
import com.netflix.cl.model.game.FriendshipStatusAsync
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialAgentBase
import com.netflix.games.social.SocialEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.unity3d.player.UnityPlayerActivity.adjustValue
import java.util.concurrent.ConcurrentHashMap
import social.FriendsPresenceLogger
import social.SocialEventSink

class SocialEventForwarder(
    statusMapper: FriendsPresenceLogger,
    val agent: SocialAgentBase
) : SocialEventHandler {
    val statusMapper: SocialEventSink = statusMapper
    /**
     * Iteration over this key set is weakly consistent, so handlers added or removed during a
     * dispatch may or may not receive that event.
     */
    val handlers: MutableSet<SocialEventHandler> =
        ConcurrentHashMap.newKeySet()

    override fun onFriendAdded(profile: Profile) {
        // The agent must really be a SocialAgent, or this cast throws ClassCastException. When it
        // is disabled the event is dropped silently, with no log line.
        if ((agent as SocialAgent).enabled) {
            val msg = adjustValue("1D150305070F00451D00361F080B0F0324160A1509410B17020B064E04024109000A005246") +
                handlers.size + ')'
            Log.a(adjustValue("0016321201020E041E31151B040015380D13001401041C3E0A041C0F170813"), msg)
            // The analytics event is logged inside the loop, once for each handler. With no
            // handlers nothing is logged, and with three handlers the same event is logged three
            // times.
            for (handler in handlers) {
                val typed = handler as SocialEventHandler
                typed.onFriendAdded(profile)
                val playerId = profile.playerId
                SocialFriendshipStatusUpdated(
                    FriendshipStatusAsync.added,
                    playerId,
                    NetflixPlatformProvider.getGamePlaySessionId()
                ).also { Logger.logEvent(it) }
            }
        }
    }

    override fun onFriendRemoved(profile: Profile) {
        if ((agent as SocialAgent).enabled) {
            val msg = adjustValue("1D150305070F00451D00361F080B0F033717031F1B040A4102131700044D15014100041F0B5045") +
                handlers.size + ')'
            Log.a(adjustValue("0016321201020E041E31151B040015380D13001401041C3E0A041C0F170813"), msg)
            // Same flow as onFriendAdded, except that each handler gets onFriendRemoved and the
            // logged status is removed.
            for (handler in handlers) {
                val typed = handler as SocialEventHandler
                typed.onFriendRemoved(profile)
                val playerId = profile.playerId
                SocialFriendshipStatusUpdated(
                    FriendshipStatusAsync.removed,
                    playerId,
                    NetflixPlatformProvider.getGamePlaySessionId()
                ).also { Logger.logEvent(it) }
            }
        }
    }

    /**
     * Same flow as the friendship callbacks, but the analytics event carries the presence status
     * and playerId taken from PresenceInfo.
     */
    override fun onPresenceUpdated(info: PresenceInfo) {
        if ((agent as SocialAgent).enabled) {
            val msg = adjustValue("1D150305070F00451D00201F041D040906173B0009001A04034517181503154E150845150F1D084146") +
                handlers.size + ')'
            Log.a(adjustValue("0016321201020E041E31151B040015380D13001401041C3E0A041C0F170813"), msg)
            for (handler in handlers) {
                val typed = handler as SocialEventHandler
                typed.onPresenceUpdated(info)
                val playerId = info.playerId
                val status = info.status
                // The presence status is converted with FriendsPresenceLogger.toLoggedStatus
                // before logging.
                SocialPresenceUpdated(
                    FriendsPresenceLogger.toLoggedStatus(status),
                    playerId,
                    NetflixPlatformProvider.getGamePlaySessionId()
                ).also { Logger.logEvent(it) }
            }
        }
    }
}
