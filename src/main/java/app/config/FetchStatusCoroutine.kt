package app.config

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import app.lifecycle2.DeviceIdStatuses
import app.lifecycle2.ErrorCode
import app.lifecycle2.MessageStatusError
import app.graphql.types.NgpReleaseStatus
import app.query.Fetcher

private val startMessage = decodeString("")
private val logTag = decodeString("")
private val resultPrefix = decodeString("")
private val errorMessage = decodeString("")

internal suspend fun fetchStatusCoroutine(owner: UserAgentManager): ErrorCode = try {
    Log.debug(logTag, startMessage)
    val currentPlatform = Fetcher(owner.graphQLRepository).fetch()
    try {
        val releaseStatus = currentPlatform?.getNgpReleaseStatus()
        Log.debug(logTag, resultPrefix + releaseStatus?.name)
        when (releaseStatus) {
            NgpReleaseStatus.NOTIFIED,
            null,
            NgpReleaseStatus.UNKNOWN,
            NgpReleaseStatus.EARLIER,
            NgpReleaseStatus.ENABLED,
            NgpReleaseStatus.NO_BACKWARDS_COMPAT -> DeviceIdStatuses.DEFAULT
            NgpReleaseStatus.DISABLED -> DeviceIdStatuses.DISABLED
            NgpReleaseStatus.GONE -> MessageStatusError(StatusCode.GAME_GONE)
        }
    } catch (t: Throwable) {
        Log.error(logTag, errorMessage, t)
        DeviceIdStatuses.DEFAULT
    }
} catch (t: Throwable) {
    Log.error(logTag, errorMessage, t)
    DeviceIdStatuses.DEFAULT
}
