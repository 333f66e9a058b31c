package message

import encoding.CryptoContext

/** What one message carries: its payload, the user it is sent for, and how it is protected. */
class MessageContext(
    val payload: ByteArray,
    val userId: String?,
    val cryptoContext: CryptoContext?,
    val encrypted: Boolean,
    val userAuthRequired: Boolean,
    val contentType: String? = null,
    val integrityProtected: Boolean = true,
    /** The session that sends the message and the queue its payload goes through, where given. */
    val session: Any? = null,
    val messageQueue: Any? = null,
)
