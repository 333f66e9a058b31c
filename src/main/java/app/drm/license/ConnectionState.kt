package app.drm.license

import token.KeyInfo

/** The server key the message layer trusts in each environment: a local server's, or the platform's. */
object ConnectionState {
    @JvmField
    val LOCAL: KeyInfo = KeySpecs.secondaryKeySpec

    @JvmField
    val REMOTE: KeyInfo = KeySpecs.primaryKeySpec
}
