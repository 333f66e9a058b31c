package app.identity

import app.drm.license.LoggingSessionManager
import app.session.AbstractSession
import json.JsonObject2
import json.JsonTokenizer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the license agent's plain JSON requests to the message layer's endpoint, or to the URL a
 * response named, and reads the JSON answer.
 */
class HttpRequestSender(private val session: AbstractSession) {
    fun sendRequest(body: JsonObject2, headers: List<Pair<String, String>>): JsonObject2 =
        post((session.callbacks as LoggingSessionManager).eventLogger.getEndpointUrl(), body, headers)

    fun sendRequestToPath(path: String, body: JsonObject2, headers: List<Pair<String, String>>): JsonObject2 =
        post(URL(path), body, headers)

    private fun post(url: URL, body: JsonObject2, headers: List<Pair<String, String>>): JsonObject2 {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/json")
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            val status = connection.responseCode
            if (status !in 200..299) {
                throw IOException("HTTP $status from $url")
            }
            val text = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            return JsonObject2(JsonTokenizer(text))
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MS = 30_000
    }
}
