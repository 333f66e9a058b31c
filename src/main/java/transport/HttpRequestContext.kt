package transport

import java.net.HttpURLConnection
import java.net.URL

/** The HTTP connection a message goes out on: its URL and headers; [open] connects. */
class HttpRequestContext(
    val mslContext: Any?,
    val streamFactory: Any?,
    val url: URL,
    val headers: Map<String, String>,
    val options: Any?,
    val extra: List<Any>,
) {
    var connection: HttpURLConnection? = null
        private set

    fun open(): HttpURLConnection =
        (url.openConnection() as HttpURLConnection).also { conn ->
            headers.forEach { (name, value) -> conn.setRequestProperty(name, value) }
            connection = conn
        }

    fun close() {
        connection?.disconnect()
        connection = null
    }
}
