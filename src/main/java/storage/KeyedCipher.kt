package storage

import app.esn.EsnSource
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES-GCM with a key drawn from the device's ESN; each output is its random 12-byte nonce followed by the sealed bytes. */
internal class KeyedCipher(private val keyProvider: EsnSource) {
    private fun key() = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyProvider.esn.orEmpty().toByteArray()), "AES")

    fun encrypt(plain: ByteArray): ByteArray {
        val nonce = ByteArray(NONCE_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, nonce))
        return nonce + cipher.doFinal(plain)
    }

    fun decrypt(sealed: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, sealed, 0, NONCE_SIZE))
        return cipher.doFinal(sealed, NONCE_SIZE, sealed.size - NONCE_SIZE)
    }

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val NONCE_SIZE = 12
        private const val TAG_BITS = 128

        /** Returns the hidden string as given (it is not decoded). */
        fun decodeString(value: String): String = value
    }
}
