package app.deeplinks

import com.netflix.games.NetflixResult
import com.netflix.games.startBehindConfigCheck
import messaging.DeepLinksClientImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinksServiceImplTest {
    @Test
    fun theDeepLinksApiHandsEachLinkResultToItsHandler() {
        val service = (startBehindConfigCheck().deepLinksApi as DeepLinksClientImpl).service
        val handed = mutableListOf<Any>()
        val link = NetflixResult.withData("https://www.netflix.com/game/42")
        val failed = NetflixResult.withError<String>(-3, "no link")

        assertSame(link, service.handleResult(link) { handed += it; it })
        // An error is logged under the service's name and still reaches the handler.
        assertSame(failed, service.handleNetflixResult({ handed += it; it }, failed))
        assertEquals(listOf<Any>(link, failed), handed)
    }
}
