/*
 * Turns the end results of social requests into client logging events: listing friends and
 * fetching friend presence each become one event carrying the outcome, offline state, error code
 * and message, timestamp, correlation id and game-play session id. The SocialEventSink overrides
 * forward the end callbacks to the two public logging methods, while the start callbacks do
 * nothing. Presence results are packed into a JSON object keyed by player id, with each status
 * narrowed by toLoggedStatus. The companion also holds a character decoder backed by a shared key
 * table that is built on first use.
 */
package social

import android.content.Context
import cloudsave.CloudSaveClientProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceEnd
import com.netflix.cl.model.event.discrete.game.SocialListFriendsEnd
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.json.JSONException
import org.json.JSONObject

/**
 * appContext is exposed as a JVM field so other loggers holding this sink can pass it to the
 * offline check.
 */
class FriendsPresenceLogger(@JvmField val appContext: Context) : SocialEventSink {

    // The client's event set has only the end events of these requests.
    override fun logPresenceStart(playerIds: List<String>, correlationId: String?) = Unit

    override fun logListFriendsStart(correlationId: String?) = Unit

    /**
     * The cast only drops the nullability of the type argument; a null data map still reaches
     * logGetPresenceEnded, which checks for it before reading entries.
     */
    @Suppress("UNCHECKED_CAST")
    override fun logPresenceEnd(timestamp: Long, result: NetflixResult<Map<String, PresenceInfoResult>?>, correlationId: String?) =
        logGetPresenceEnded(timestamp, result as NetflixResult<Map<String, PresenceInfoResult>>, correlationId)

    override fun logListFriendsEnd(timestamp: Long, result: NetflixResult<List<Profile>>, correlationId: String?) =
        logListFriendsEnded(timestamp, result, correlationId)

    fun logListFriendsEnded(timestamp: Long, apiResult: NetflixResult<List<Profile>>, correlationId: String?) {
        // Missing data, as on a failed request, yields an empty id array, and the event is still
        // logged.
        val playerIds = if (apiResult.data != null) {
            apiResult.data!!.map { it.playerId }
        } else {
            emptyList()
        }
        val helper = CloudSaveClientProvider.helper
        Logger.logEvent(
            SocialListFriendsEnd(
                playerIds.toTypedArray(),
                null,
                helper.isOffline(appContext),
                1L,
                helper.errorCodeString(apiResult.error),
                helper.errorMessage(apiResult.error),
                timestamp,
                correlationId,
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    fun logGetPresenceEnded(
        timestamp: Long,
        apiResult: NetflixResult<Map<String, PresenceInfoResult>>,
        correlationId: String?
    ) {
        val presenceMap = apiResult.data
        val json = JSONObject()
        try {
            val presenceState = JSONObject()
            if (presenceMap != null) {
                for ((playerId, result) in presenceMap) {
                    val presence = result.presence
                    // A null presence maps to notAvailable, so every player in the map gets an
                    // entry; for example a map with one ONLINE and one null presence logs "online"
                    // and "notAvailable".
                    presenceState.putOpt(playerId, toLoggedStatus(presence?.status).name)
                }
            }
            json.put("presenceState", presenceState)
        } catch (e: JSONException) {
            // On failure the event is still sent with whatever the JSON object holds, possibly
            // without a presenceState key.
            Log.b("", "Could not build json object", e)
        }
        val helper = CloudSaveClientProvider.helper
        Logger.logEvent(
            SocialGetPresenceEnd(
                json,
                null,
                helper.isOffline(appContext),
                1L,
                helper.errorCodeString(apiResult.error),
                helper.errorMessage(apiResult.error),
                timestamp,
                correlationId,
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Maps a social presence status onto the status reported in logging events.
        @JvmStatic
        fun toLoggedStatus(status: com.netflix.games.social.PresenceStatus?): PresenceStatus =
            when (status) {
                com.netflix.games.social.PresenceStatus.ONLINE -> PresenceStatus.online
                // OFFLINE and any other or null status all collapse to notAvailable, so the logged
                // status never tells them apart.
                com.netflix.games.social.PresenceStatus.OFFLINE -> PresenceStatus.notAvailable
                else -> PresenceStatus.notAvailable
            }

        // XORs each character with a lazily generated key table.
        @JvmStatic
        fun decode(s: String): String {
            // The table is built once and then reused by every later call, since it lives in the
            // companion.
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var key = 3
                for (i in 0 until 32767) {
                    // Each entry depends on the previous key and the index and always lands in 0
                    // to 62; for i = 0 the starting key 3 gives (3 + 3 + 46) % 63 = 52.
                    key = (key + (key xor i) + 46) % 63
                    table[i] = key.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                // result[i] starts as zero, so the addition just stores the XOR of the input
                // character and its table entry.
                result[i] = (result[i].code + (chars[i].code xor table[i].code)).toChar()
            }
            return String(result)
        }
    }
}
