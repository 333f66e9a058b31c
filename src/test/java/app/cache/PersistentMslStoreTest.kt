package app.cache

import account.sync.AgentManager
import app.config.CacheParams
import app.deviceid.ClientAgent
import app.deviceid.RetryFlowLambda
import app.deviceid.WidevineDeviceIdProvider
import app.deviceid.WidevineStandIn
import app.drm.DrmManagerHolder
import app.drm.license.LicenseAgent
import app.drm.license.LoggingSessionManager
import app.request.AgentInterceptor
import app.session.SessionBuilder
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tokens.MessageEntry

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidevineStandIn::class])
class PersistentMslStoreTest {
    @Test
    fun aNewStoreReadsBackWhatWasStored() {
        val application = RuntimeEnvironment.getApplication()
        val agents = startBehindConfigCheck().registry.netflixPlatform.getAgentManager() as AgentManager
        // The device-id agent's provisioning opens the DRM device that the session manager wraps; a
        // platform started before the device stand-in was there runs the agent's flow once more.
        val device = agents.getAgent(ClientAgent::class.java) as WidevineDeviceIdProvider
        val deadline = System.currentTimeMillis() + 20_000
        while (device.status == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        if (DrmManagerHolder.getInstance() == null) runBlocking { withTimeout(20_000) { RetryFlowLambda(device).run() } }
        assertNotNull(DrmManagerHolder.getInstance())
        val sessions = LoggingSessionManager(application, agents.getAgent(UserAgent::class.java) as UserAgent,
            agents.getAgent(AgentInterceptor::class.java) as AgentInterceptor,
            (agents.getAgent(LicenseAgent::class.java) as LicenseAgent).errorHandler, agents.activityCallbacks)
        val params = CacheParams()
        val token = MessageEntry(params.parseObject("""{"name":"profile","data":"abc"}""".toByteArray()))
        ProfileCache(application, sessions, params).addTokens(hashSetOf(token))
        val restarted = ProfileCache(application, sessions, params)
        restarted.toBase64(SessionBuilder().withStore(params).build())
        assertEquals(setOf(token), restarted.globalTokens)
    }
}
