/*
 * Turns achievement outcomes into analytics events. Each report method builds one event model from
 * its arguments and passes it to Logger.logEvent, tagged with the game-play session id read from
 * NetflixPlatformProvider at call time. The report methods share no state and need no call order.
 * The companion holds a separate key table that is built on first use for string decoding.
 */
package game.achievements

import app.achievements.AchievementStatus
import achievements.data.AchievementAccessors
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class AchievementEventLogger: AchievementClient {
    /**
     * The single name is wrapped in a one-element array and the id is widened to Long; the action
     * type is always achievementUnlock.
     */
    fun reportUnlocked(status: String, achievementName: String, id: Int, success: Boolean, metadata: AchievementMetadata?) {
        Logger.logEvent(AchievementEventEnd(
            success,
            id.toLong(),
            status,
            arrayOf(achievementName),
            AchievementActionType.achievementUnlock,
            metadata,
            null,
            NetflixPlatformProvider.getGamePlaySessionId()
        ))
    }

    /**
     * The delay is widened to Long and the names are copied to an array in list order, so an empty
     * list gives an empty array.
     */
    fun reportDelayedDelivery(delay: Int, achievementName: String, names: List<String>, metadata: AchievementMetadata?) {
        Logger.logEvent(
            AchievementDelayedDelivery(
                delay.toLong(),
                achievementName,
                names.toTypedArray(),
                AchievementActionType.achievementUnlock,
                metadata,
                null,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * A null message becomes an empty array, not an array holding null. The status name and code
     * go into both the event and its ErrorDetails, and the two numeric fields are fixed at 0L. The
     * exception is wrapped in a new Exception that keeps e as its cause and falls back to
     * status.name when e has no message.
     */
    fun reportError(status: AchievementStatus, actionType: AchievementActionType, message: String?, e: Exception) {
        Logger.logEvent(
            AchievementError(
                actionType,
                0L,
                status.name,
                arrayOf(message).filterNotNull().toTypedArray(),
                0L,
                0L,
                null,
                ErrorType.achievementsApi,
                ErrorDetails(
                    status.name,
                    status.code.toString(),
                    null,
                    Log.a(Exception(e.message ?: status.name, e)),
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * A null list is passed on as a null name array, while an empty list gives an empty array; the
     * id is always 0L.
     */
    fun reportListAchievements(status: AchievementStatus, achievements: List<Achievement>?, success: Boolean, metadata: AchievementMetadata?) {
        Logger.logEvent(AchievementEventEnd(
            success,
            0L,
            status.name,
            achievements?.map { it.name }?.toTypedArray(),
            AchievementActionType.listAchievements,
            metadata,
            null,
            NetflixPlatformProvider.getGamePlaySessionId()
        ))
    }

    /**
     * Each cache entry becomes one record, in list order, so an empty list still logs a summary
     * that holds no records.
     */
    fun reportCacheSummary(list: List<AchievementEntry>) {
        Logger.logEvent(
            SummarizeAchievementsCache(
                list.map {
                    // All four flags come from testing the same n_3 value with different state
                    // checks, and null j, i and h become 0L.
                    AchievementDbRecord(
                        AchievementAccessors.Companion.isCompletedState(it.n_3),
                        it.j ?: 0L,
                        it.a,
                        it.i ?: 0L,
                        AchievementAccessors.Companion.isInactiveState(it.n_3),
                        it.h ?: 0L,
                        AchievementAccessors.Companion.isStartedState(it.n_3),
                        it.b,
                        AchievementAccessors.Companion.isClaimedState(it.n_3)
                    )
                }.toTypedArray(),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    companion object {
        /**
         * Filled only by the private decodeString() overload; the public decodeString checks
         * isInitialized before it reads the table.
         */
        lateinit var xorKeyTable: CharArray

        // XORs each character with the matching entry of a generated key table.
        fun decodeString(input: String): String {
            // Builds the table on first use, so callers need no setup step.
            if (!::xorKeyTable.isInitialized) {
                decodeString()
            }
            // Only the first 32767 table entries exist, so input must not be longer than that or
            // indexing fails.
            val decodedChars = CharArray(input.length)
            for (i in decodedChars.indices) {
                // XOR undoes itself, so applying this again with the same table returns the
                // starting string.
                decodedChars[i] = input[i].code.xor(xorKeyTable[i].code).toChar()
            }
            return String(decodedChars)
        }

        private fun decodeString() {
            val keyTable = CharArray(Short.MAX_VALUE.toInt())
            var decodingKey = 3
            // The field is set before the loop runs, and the loop fills that same array.
            xorKeyTable = keyTable
            val length = Short.MAX_VALUE

            for (i in 0.until(length)) {
                decodingKey =
                    decodingKey + (decodingKey.xor(i)) + 102
                // The key stays in 0..62 after this step. For i = 0, the key is 3 + (3 xor 0) +
                // 102 = 108, and 108 % 63 = 45.
                decodingKey = (decodingKey % 63)
                keyTable[i] = decodingKey.toChar()
            }
        }
    }
}
