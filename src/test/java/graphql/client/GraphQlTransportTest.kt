package graphql.client

import account.sync.AgentRegistry2
import android.os.Looper
import app.deviceid.WidevineStandIn
import app.drm.license.LicenseAgent
import app.drm.license.MslAgent
import app.ngp.graphql.NgpProgressReadSlotQuery
import app.request.RequestAgent
import app.request.VolleyRequestAgent
import app.transport.DefaultEncoder
import com.netflix.games.NetflixGames
import com.netflix.nfgsdk.internal.SdkConfig
import com.netflix.nfgsdk.internal.SdkConfigLoader
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidevineStandIn::class])
class GraphQlTransportTest {
    @Ignore("Waits on the message layer's agent, which does not start: with the Widevine stand-in, " +
        "ClientSession's RsaKeyStore asks KeyFactory for a hidden algorithm name, so LicenseAgent.clientSession is never " +
        "set and MSL requests are parked; the answer would then be read through TokenData.dataAsString, whose charset " +
        "name is a hidden string too")
    @Test
    fun operationGoesThroughTheRequestAgentAndItsAnswerIsParsed() {
        SdkConfigLoader.cachedConfig = SdkConfig("key-1", 1, "AES", "sealed-token")
        val games = NetflixGames.initialize(RuntimeEnvironment.getApplication())
        val agents = games.registry.netflixPlatform.getAgentManager() as AgentRegistry2
        val requests = agents.getAgent(RequestAgent::class.java) as VolleyRequestAgent
        val msl = agents.getAgent(MslAgent::class.java) as LicenseAgent
        val deadline = System.currentTimeMillis() + 20_000
        while ((requests.requestQueue == null || !msl.isReady) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // The server reads and answers messages with the session's own encoder
        val session = msl.clientSession
        val messages = session.messageQueue
        val crypto = session.messageCodec.builders.cryptoContext(session.engine)
        val received = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received += String(DefaultEncoder().decode(messages, exchange.requestBody.readBytes(), crypto))
            val answer = """{"data":{"progressSlot":{"__typename":"NGPProgressSlot","slotClientId":"slot-1",
                "currentSnapshot":{"__typename":"NGPProgressSnapshot","snapshotId":"s9","encoded":null,"timestamp":null}}}}"""
            val body = DefaultEncoder().encode(messages, messages.create(), answer.toByteArray(), false, true, crypto)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            requests.platformStore.cachedUrl = URL("http://127.0.0.1:${server.address.port}/graphql")
            val call = GlobalScope.async(Dispatchers.IO) { requests.graphQLRepository.execute(NgpProgressReadSlotQuery("slot-1")) }
            // Volley delivers the answer on the main looper
            val end = System.currentTimeMillis() + 20_000
            while (!call.isCompleted && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            val response = runBlocking { withTimeout(1_000) { call.await() } }
            assertEquals("s9", response.dataAssertNoErrors.progressSlot!!.onNGPProgressSlot!!.currentSnapshot.snapshot.snapshotId)
            assertTrue(received.single(), received.single().contains("slot-1"))
        } finally {
            server.stop(0)
        }
    }
}
