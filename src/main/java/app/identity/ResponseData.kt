package app.identity

/** A response read back from a message-security exchange: its status, headers and plain body. */
class ResponseData(
    @JvmField val statusCode: Int,
    @JvmField val headers: Map<String, String>,
    @JvmField val body: ByteArray,
)
