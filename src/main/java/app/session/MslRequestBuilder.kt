package app.session

import encoding.CryptoContext
import message.MessageContext

/** Builds the [MessageContext] of a message a session sends: payload, protection and the session's queue. */
class MslRequestBuilder {
    private var cryptoContext: CryptoContext? = null
    private var session: Any? = null
    private var payload: ByteArray = ByteArray(0)
    private var contentType: String? = null
    private var userAuthRequired = false
    private var messageQueue: Any? = null
    private var integrityProtected = false
    private var encrypted = false

    fun cryptoContext(value: CryptoContext?) = apply { cryptoContext = value }

    fun session(value: Any?) = apply { session = value }

    fun payload(value: ByteArray) = apply { payload = value }

    fun contentType(value: String?) = apply { contentType = value }

    /** Whether the message needs the user's authentication. */
    fun flag(value: Boolean) = apply { userAuthRequired = value }

    fun messageQueue(value: Any?) = apply { messageQueue = value }

    fun withSignature(value: Boolean) = apply { integrityProtected = value }

    fun withEncryption(value: Boolean) = apply { encrypted = value }

    fun build(): MessageContext =
        MessageContext(payload, null, cryptoContext, encrypted, userAuthRequired, contentType, integrityProtected, session, messageQueue)
}
