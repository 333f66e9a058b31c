package access

import app.leaderboard.AnsweringRepository
import app.ngp.graphql.NgpVendAuthCodeData
import app.ngp.graphql.NgpVendPlayerAuthorizationCode
import app.ngp.graphql.OnNGPVendPlayerAuthorizationCodeError
import app.ngp.graphql.OnNGPVendPlayerAuthorizationCodeSuccess
import cl.ClLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The auth code is the server's: its parsed answer is fed to the project's request through the request layer's seam. */
@RunWith(RobolectricTestRunner::class)
class PlayerAuthCodeRequestTest {
    private fun codeFor(answer: NgpVendPlayerAuthorizationCode) = runBlocking {
        val signedIn = AnsweringRepository { NgpVendAuthCodeData(answer) }.userAgent("p-1")
        PlayerAuthCodeRequest(ClLogger(), "player-1").requestAuthCode(signedIn)
    }

    @Test
    fun theServersCodeIsHandedOnAndARefusalIsLoggedWithItsDescription() {
        val logged = CopyOnWriteArrayList<Any>()
        Logger.addEventListener { logged += it }
        assertEquals("code-1", codeFor(NgpVendPlayerAuthorizationCode("NGPVendPlayerAuthorizationCodeSuccess",
            OnNGPVendPlayerAuthorizationCodeSuccess("code-1"), null)).data)
        val refused = codeFor(NgpVendPlayerAuthorizationCode("NGPVendPlayerAuthorizationCodeError",
            null, OnNGPVendPlayerAuthorizationCodeError("not entitled")))
        assertNull(refused.data)
        assertEquals("not entitled" to "player-1",
            (logged.last { it is GetPlayerAuthCodeError } as GetPlayerAuthCodeError).let { it.errorDetails?.errorName to it.playerId })
    }
}
