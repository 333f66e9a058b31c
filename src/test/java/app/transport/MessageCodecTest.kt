package app.transport

import app.cache.ProfileCache
import app.config.CacheParams
import app.identity.HttpConnection
import app.msl.auth.EntityNameData
import app.session.SessionBuilder
import com.netflix.msl.MslEncodingException
import com.sun.net.httpserver.HttpServer
import msl.message.MessageHeaderBuilder
import msl.message.PayloadEncoder
import msl.message.RequestBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import token.CallbackSink
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MessageCodecTest {
    @Test
    fun requestIsWrappedAndTheAnswerUnwrapped() {
        val params = CacheParams()
        val encoder = PayloadEncoder(params)
        // Before any key exchange the store holds no master token: the header names the entity.
        val engine = SessionBuilder().withKeyExchange(EntityNameData("esn-1")).withStore(params)
            .withProvider(ProfileCache(RuntimeEnvironment.getApplication(), object : CallbackSink {}, params)).build()
        val received = ArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/msl") { exchange ->
            val message = encoder.parse(exchange.requestBody.readBytes())
            received += message.getObject("header", params).toString()
            received += String(DefaultEncoder().decode(encoder, encoder.encode(message), null))
            val answer = DefaultEncoder().encode(encoder, encoder.create(), "pong".toByteArray(), false, false, null)
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            val request = MessageHeaderBuilder().withEncoder(encoder).withPayload("ping").withTimeout(5000).build()
            val connection = HttpConnection(null, null, URL("http://127.0.0.1:${server.address.port}/msl"), null, null, null)
            val answer = MessageCodec(DefaultEncoder(), RequestBuilderFactory()).send(engine, request, connection).get(10, TimeUnit.SECONDS)
            assertEquals("pong", String(answer.body))
            assertTrue(received[0], received[0].contains("esn-1") && received[0].contains("messageid"))
            assertEquals("ping", received[1])
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aPlainAnswerIsItsOwnPayloadAndASignedOneNeedsAMasterToken() {
        val encoder = PayloadEncoder(CacheParams())
        assertEquals("plain", String(DefaultEncoder().decode(encoder, "plain".toByteArray(), null)))
        val signed = encoder.create().put("x".toByteArray(), "payload").put("sig".toByteArray(), "signature")
        assertThrows(MslEncodingException::class.java) { DefaultEncoder().decode(encoder, encoder.encode(signed), null) }
    }
}
