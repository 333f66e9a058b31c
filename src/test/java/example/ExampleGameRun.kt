package example

import android.os.Looper
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.nfgsdk.internal.SdkConfig
import com.netflix.nfgsdk.internal.SdkConfigLoader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs the example game under Robolectric and prints what the start did (README: "Run the example").
 * The game's sealed config is the platform's and none ships, so the run begins behind that check.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleGameRun {
    @Test
    fun run() {
        SdkConfigLoader.cachedConfig = SdkConfig("example-key", 1, "AES", "sealed-token")
        val activity = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        val platform = activity.games.registry.netflixPlatform as NetflixPlatformImpl
        val deadline = System.currentTimeMillis() + 20_000
        while (!platform.agentGraph.agentMap.values.all { (it as account.sync.AgentBase).status != null } &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        println("Example game started the SDK: platform ready = ${platform.isReady()}")
        platform.agentGraph.agentMap.values.forEach {
            println("  agent ${it.javaClass.name}: ${(it as account.sync.AgentBase).status?.getStatusCode() ?: "not done"}")
        }
        with(activity.games) {
            listOf("achievements" to achievementApi, "access" to accessApi, "leaderboards" to leaderboardsApi,
                "stats" to statsApi, "profiles" to profilesApi, "social" to socialApi,
                "notifications" to notificationsApi, "telemetry" to telemetryApi,
                "crash reporting" to crashReportingApi, "deep links" to deepLinksApi, "blob store" to blobStoreApi)
                .forEach { (name, api) -> println("  API $name: ${api.javaClass.name}") }
        }
    }
}
