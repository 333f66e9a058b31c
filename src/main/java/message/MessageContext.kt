package message

import encoding.CryptoContext

/** What one message carries: its payload, the user it is sent for, and how it is protected. */
class MessageContext(
    val payload: ByteArray,
    val userId: String?,
    val cryptoContext: CryptoContext?,
    val encrypted: Boolean,
    val userAuthRequired: Boolean,
)
