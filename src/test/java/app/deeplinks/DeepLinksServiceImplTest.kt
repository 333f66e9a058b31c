package app.deeplinks

import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.SdkConfig
import com.netflix.nfgsdk.internal.SdkConfigLoader
import messaging.DeepLinksClientImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeepLinksServiceImplTest {
    @Test
    fun theDeepLinksApiHandsEachLinkResultToItsHandler() {
        SdkConfigLoader.cachedConfig = SdkConfig("key-1", 1, "AES", "sealed-token")
        val service = (NetflixGames.initialize(RuntimeEnvironment.getApplication()).deepLinksApi as DeepLinksClientImpl).service
        val handed = mutableListOf<Any>()
        val link = NetflixResult.withData("https://www.netflix.com/game/42")
        val failed = NetflixResult.withError<String>(-3, "no link")

        assertSame(link, service.handleResult(link) { handed += it; it })
        // An error is logged under the service's name and still reaches the handler.
        assertSame(failed, service.handleNetflixResult({ handed += it; it }, failed))
        assertEquals(listOf<Any>(link, failed), handed)
    }
}
