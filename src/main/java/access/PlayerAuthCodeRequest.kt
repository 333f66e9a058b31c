/*
 * Logs one player auth code request to the CL logger. Creating an object logs a start event.
 * requestAuthCode fetches the code and then logs an end event with the elapsed time and the mapped
 * error code and message. The object passes itself to AuthCodeFetcher as errorLogger, and its
 * logError sends an error event. All events carry the same requestId and playerId and measure time
 * from startTime.
 */
package access

import auth.coroutines.AuthCodeFetcher
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import errors.ErrorMapping
import cl.ClLogger
import time.SystemTimeProvider
import java.util.UUID

class PlayerAuthCodeRequest(private val clLogger: ClLogger, private val playerId: String?) : AuthCodeRequest {
    /**
     * Set once at construction and used for every duration, so each instance covers a single
     * request.
     */
    val startTime = SystemTimeProvider.now()
    /**
     * Random per instance; it links the start, end and error events of one request.
     */
    val requestId: String = UUID.randomUUID().toString()

    /**
     * The start event is logged as soon as the object exists, before any fetch.
     */
    init {
        logRequest()
    }

    suspend fun requestAuthCode(agent: UserAgent): NetflixResult<String> {
        // Without a current profile no fetch is made and the result carries error -3; the end
        // event is still logged below.
        val result = if (agent.currentProfile == null) {
            NetflixResult.withError(-3)
        } else {
            AuthCodeFetcher(
                graphQLRepository = agent.graphQLRepository,
                errorLogger = this
            ).fetchAuthCode()
        }
        val now = System.currentTimeMillis()
        // Example: a startTime of 1000 and a now of 1450 give a duration of 450.
        val duration = (now - startTime).toLong()
        // The mapper turns result.error into the code and message fields of the end event.
        val errorMapper = ErrorMapping.mapper
        clLogger.logEvent(
            GetPlayerAuthCodeEnd(
                null,
                false,
                1L,
                errorMapper.errorCode(result.error),
                errorMapper.errorMessage(result.error),
                duration,
                requestId,
                playerId
            )
        )
        return result
    }

    fun logRequest() {
        clLogger.logEvent(GetPlayerAuthCode(requestId, playerId))
    }

    /**
     * Logs an error event with the HTTP status as text, ErrorType.identity and the time elapsed
     * since startTime.
     */
    override fun logError(httpStatusCode: Int, errorBody: String?, errorCode: String?) {
        val now = System.currentTimeMillis()
        clLogger.logEvent(
            GetPlayerAuthCodeError(
                1L,
                (now - startTime).toLong(),
                requestId,
                ErrorType.identity,
                ErrorDetails(errorBody, httpStatusCode.toString(), false, errorCode, null),
                playerId
            )
        )
    }

    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        @JvmStatic
        fun decryptString(msg: String): String {
            // The table is built on the first call and reused by later calls. Each entry depends
            // on the one before it, so the entries are filled in index order.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(32767)
                var last = 3
                for (i in 0 until 32767) {
                    last = (last + (last xor i) + 122) % 63
                    xorKeyTable!![i] = last.toChar()
                }
            }
            val out = CharArray(msg.length)
            val ca = msg.toCharArray()
            for (i in msg.indices) {
                out[i] = (out[i].code + (ca[i].code xor xorKeyTable!![i].code)).toChar()
            }
            return String(out)
        }
    }
}
