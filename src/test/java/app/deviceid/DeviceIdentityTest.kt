package app.deviceid

import app.drm.DrmErrorReporter
import app.lifecycle2.DeviceIdStatuses
import com.netflix.games.agents
import com.netflix.games.startBehindConfigCheck
import eventlogging.DefaultEventLogger
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidevineStandIn::class])
class DeviceIdentityTest {
    @Test
    fun esnIsMadeAndKeptAcrossARestart() {
        val application = RuntimeEnvironment.getApplication()
        val agents = startBehindConfigCheck().agents
        val context = (agents.getAgent(ClientAgent::class.java) as WidevineDeviceIdProvider).clientContext
        // Each start makes a new device-id agent over the same app storage.
        fun start() = WidevineDeviceIdProvider(context, emptyList(), DrmErrorReporter(application, DefaultEventLogger()), Dispatchers.IO).apply {
            assertEquals(DeviceIdStatuses.OK, checkDrmSupport())
            assertEquals(DeviceIdStatuses.OK, runProvisioning())
        }.getSession()
        val first = start()
        val second = start()
        assertTrue(first.esn.contains("4464"))
        assertEquals(first.esn, second.esn)
    }
}
