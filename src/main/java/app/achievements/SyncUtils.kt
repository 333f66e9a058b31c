package app.achievements

import android.content.Context
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.ConnectivityUtil
import com.unity3d.player.UnityPlayerActivity
import account.sync.SyncAgent
import app.availability.Availability
import game.achievements.AchievementClient
import game.achievements.AchievementEventLogger
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Stateless helpers for achievement sync timing, retry limits and network state.
 */
object SyncUtils {

    /**
     * Checks if the achievements of the GameFeaturesAgent are available.
     */
    private fun isGameFeaturesEnabled() : Boolean {
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        val agentManager = netflixPlatform?.agentManager
        if (agentManager != null) {
            // A missing platform, manager or agent, or an agent that is not a SyncAgent, yields
            // false.
            val activeAgent = agentManager.getAgent(SyncAgent::class.java)
            if (activeAgent != null)
            {
                val isFeatureEnabled = (activeAgent as? SyncAgent)?.settingsStore?.availability?.state == Availability.AVAILABLE

                Log.a(UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A34130C1E"), UnityPlayerActivity.adjustValue("07032B040F151217172B1E0C0302040345") + isFeatureEnabled)
                return isFeatureEnabled
            }
        }
        return false
    }


    /**
     * Returns the current system time in milliseconds
     */
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Parses the specified timestamp string into milliseconds
     */
    fun parseTimestamp(rfc3339DateTime: String, action: AchievementActionType, achievementName: String, achievementCl: AchievementClient) : Long {
        val TAG = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A34130C1E")
        // The shared format instance has its time zone set again on every call, under its lock.
        val dateFormat: DateFormat = DateFormats.Pattern.DATE_FORMAT

        var result: Long
        try {
            val date = synchronized(dateFormat) {
                dateFormat.setTimeZone(TimeZone.getTimeZone(UnityPlayerActivity.adjustValue("3B242E")))
                dateFormat.parse(rfc3339DateTime)
            }
            result = date.getTime()
        } catch (e: Exception) {
            // A parse failure returns this fixed value instead of throwing, then logs and reports
            // the error.
            result = 1689231600L * 1000
            Log.b(TAG, UnityPlayerActivity.adjustValue("0D1F03170B131337140D435E52573508301C07083908030447000A0D151D15070E0945") + rfc3339DateTime, e)
            // Throws ClassCastException if the client is not an AchievementEventLogger.
            val eventLogger = achievementCl as AchievementEventLogger
            eventLogger.reportError(AchievementStatus2.ERROR, action, achievementName, e)
        }
        return result
    }

    /** The same parse under the name the list fetcher uses. */
    fun toEpochMillis(rfc3339DateTime: String, action: AchievementActionType, achievementName: String, achievementCl: AchievementClient): Long =
        parseTimestamp(rfc3339DateTime, action, achievementName, achievementCl)

    /** Refreshing from the server is off while the device has no network. */
    fun isDisabled(context: Context): Boolean = isNetworkUnavailable(context)

    /**
     * Converts the specified Unix timestamp (in milliseconds) into a Date object.
     */
    fun toDate(unixTimestamp: Long): Date {
        return Date(unixTimestamp)
    }

    /**
     * Checks if the retry limit has been reached, or not.
     */
    fun isRetryLimitReached(retryCount: Int): Boolean {
        // Inclusive: with MAX_RETRIES at 10, a count of 10 is reached and 9 is not.
        return retryCount >= SyncConstants.MAX_RETRIES
    }

    /**
     * Checks if the device has no network connection.
     */
    fun isNetworkUnavailable(context: Context): Boolean {
        return !ConnectivityUtil.isNetworkConnected(context)
    }

    /**
     * Checks whether at least three days have passed since the given timestamp, in milliseconds.
     */
    fun isStale(timeStamp: Long?): Boolean {
        // Null is never stale; a timestamp exactly 259,200,000 ms old is stale, and a future one
        // is not.
        return timeStamp != null && currentTimeMillis() - timeStamp >= SyncConstants.SCHEDULED_REFRESH_MS
    }

    /**
     * Creates and returns a new UUID.
     */
    fun newUuid() : String {
        return UUID.randomUUID().toString()
    }

    /**
     * Evaluated on every read; nothing is cached.
     */
    val isGameFeaturesAvailable: Boolean
        get() = isGameFeaturesEnabled()
}
