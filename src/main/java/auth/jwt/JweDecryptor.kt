package auth.jwt

import com.unity3d.player.UnityPlayerActivity
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

abstract class JweDecryptor {
    companion object {
        @JvmField
        val decryptor = Companion::decrypt

        @JvmStatic
        fun decrypt(
            header: String,
            key: Key
        ): TokenResult {
            // Needs at least five parts. Part 1 is never read.
            val parts = header.split(UnityPlayerActivity.adjustValue("40"))
            require(parts.size >= 5) {
                UnityPlayerActivity.adjustValue("242728410B0F04170B1E0408054E0A021C5207034D0C0F0D010A00031509")
            }

            // The AAD is the raw encoded header text, not its decoded bytes.
            val headerBytes = parts[0].toByteArray()

            // decodeBase64 returns null on bad input, and toBytes turns that into
            // IllegalArgumentException.
            val iv = toBytes(parts[2].decodeBase64())
            val cipher = toBytes(parts[3].decodeBase64())
            val tag = toBytes(parts[4].decodeBase64())

            val cipherInstance = Cipher.getInstance(UnityPlayerActivity.adjustValue("2F353E4E29222A4A3C01200C050A080902"))

            // Initialize GCM cipher
            val spec = GCMParameterSpec(128, iv) // 128-bit auth tag
            cipherInstance.init(Cipher.DECRYPT_MODE, key, spec)

            // Must run after init and before doFinal. A changed header or tag makes doFinal throw
            // AEADBadTagException.
            cipherInstance.updateAAD(headerBytes)


            // Combine ciphertext + tag and decrypt
            val decryptedBytes = cipherInstance.doFinal(cipher + tag)
            return TokenParser.parse(
                JSONObject(decryptedBytes.decodeToString())
            )
        }

        @JvmStatic
        fun toBytes(input: ByteString?): ByteArray {
            return input?.toByteArray()
                ?: throw IllegalArgumentException(UnityPlayerActivity.adjustValue("242728410B0F04170B1E0408054E110617064E1302140205470B1D1A500F044E0502061D0A15094F4E2B302052051514410712470813021602130304034B"))
        }
    }
}
