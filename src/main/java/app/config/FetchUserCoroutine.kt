package app.config

import com.netflix.mediaclient.Log
import app.ngp.graphql.Game
import app.query.Fetcher

private var xorTable: CharArray? = null

private val logTag = decodeString("")
private val errorMessage = decodeString("")

internal fun decodeString(s: String): String {
    // The key table is built once and shared by every decoded string.
    if (xorTable == null) {
        xorTable = CharArray(32767).also { table ->
            var state = 3
            for (i in 0 until 32767) {
                state = (state + (state xor i) + 86) % 63
                table[i] = state.toChar()
            }
        }
    }
    val table = xorTable!!
    return String(
        s.toCharArray().mapIndexed { i, c ->
            (c.code xor table[i].code).toChar()
        }.toCharArray()
    )
}

private val startMessage = decodeString("")

internal suspend fun fetchUserCoroutine(owner: UserAgentManager): Game? {
    val currentPlatform = try {
        Log.debug(logTag, startMessage)
        Fetcher(owner.graphQLRepository).fetch()
    } catch (t: Throwable) {
        Log.error(logTag, errorMessage, t)
        null
    }

    return try {
        currentPlatform?.getGame()
    } catch (t: Throwable) {
        Log.error(logTag, errorMessage, t)
        null
    }
}
