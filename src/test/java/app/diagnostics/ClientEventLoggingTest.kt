package app.diagnostics

import android.os.Looper
import app.diskcache.DiskCache
import app.request.RequestAgent
import app.request.VolleyRequestAgent
import com.netflix.android.volley.RequestQueue
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.agents
import com.netflix.games.startBehindConfigCheck
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClientEventLoggingTest {
    @Test
    fun clientEventLeavesInALoggingRequest() {
        val games = startBehindConfigCheck()
        val agents = games.agents
        val requests = agents.getAgent(RequestAgent::class.java) as VolleyRequestAgent
        val deadline = System.currentTimeMillis() + 20_000
        while ((requests.requestQueue == null || Logger.eventSender == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // The queue as the agent hands requests on to it, recording each one
        val queue = requests.requestQueue!!
        val sent = LinkedBlockingQueue<Any>()
        requests.requestQueue = object : RequestQueue(queue.f, queue.g, queue.h, queue.k) {
            override fun <T> a(request: com.android.volley.Request<T>) = queue.a(request).also { sent.add(it) }
        }
        try {
            games.registry.clLogger.logEvent(ErrorOccurred(null, ErrorType.network, null, "session-7"))
            (Logger.eventSender as EventLogger).loggerConfig.flushLogs(true)
            // Envelopes flushed before this event may still be on their way: wait for the one that holds it
            var payload = ""
            while (!payload.contains("session-7")) {
                val request = sent.poll(10, TimeUnit.SECONDS) ?: break
                // A logging request, over HTTPS or the message layer: both carry the envelope as their payload
                assertTrue("$request", request.javaClass.simpleName.startsWith("LoggingEventsCLv2"))
                payload = request.javaClass.getField("payload").get(request) as String
            }
            assertTrue(payload, payload.contains("\"ErrorOccurred\"") && payload.contains("session-7"))
        } finally {
            requests.requestQueue = queue
        }
    }

    @Test
    fun anEventCachedAgainUnderItsKeyCountsOnceInTheCachesSize() {
        val cache = DiskCache(File(RuntimeEnvironment.getApplication().cacheDir, "events").apply { mkdirs() })
        // Events are cached under their millisecond, so two in one millisecond share a key (off the main thread, as the cache asks).
        thread { repeat(2) { cache.writeEntry("1765000000000", ByteArray(100), "guid-1") } }.join()
        assertEquals(100L, cache.totalSize)
    }
}
