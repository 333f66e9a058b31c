package auth.jwt

import com.unity3d.player.UnityPlayerActivity
import java.security.Key
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

object JwtParser {
    private const val defaultVersion : Long = 1
    private var secretKeyBase64: String =
        TokenResult.xorDecode(UnityPlayerActivity.adjustValue("0E0C1505392A1B34185B3E2B2237441314120A36063B2C0D3D4410100F031F33295E3E38550B241002663E40"))
    /**
     * Insertion order keeps the error message's list of versions stable. Only version 1 is
     * registered.
     */
    private val decryptors : LinkedHashMap<Long, (String, Key) -> TokenResult> = linkedMapOf(
        defaultVersion to JweDecryptor.decryptor
    )

    @JvmStatic
    fun parse(
        encryptedJWT: String
    ): TokenResult {
        val parts = encryptedJWT.split(UnityPlayerActivity.adjustValue("40"))
        // Invalid base64 makes !! throw NullPointerException.
        val header = parts[0].decodeBase64()!!.toByteArray().toString(Charsets.UTF_8)
        require(header.isNotBlank()) {
            TokenResult.xorDecode(UnityPlayerActivity.adjustValue("14061D151A0154060E034F2337015C0B021B1F111806094B"))
        }
        // A header without the version field falls back to defaultVersion.
        val keyVersion = JSONObject(header).optLong(
            TokenResult.xorDecode(UnityPlayerActivity.adjustValue("3A0C0E1C1E072B070A021C24371B")),
            defaultVersion
        )
        val decryptor = decryptors[keyVersion]
        if (decryptor != null) {
            // The decryptor gets the whole token and splits it again itself.
            return decryptor(encryptedJWT, SecretKeySpec(
                secretKeyBase64.decodeBase64()!!.toByteArray(),
                TokenResult.xorDecode(UnityPlayerActivity.adjustValue("1D262F"))
            ))
        }

        // Unknown versions fail and list the versions that are registered.
        throw IllegalArgumentException(
            TokenResult.xorDecode(UnityPlayerActivity.adjustValue("1A0C0E1C1E0754070A021C24371B5C")) + keyVersion +
                TokenResult.xorDecode(UnityPlayerActivity.adjustValue("7C0A0F51111C00511C051F3D3707081E14540B015C17050C194B0B1B0B14030D2A513D2C4C123630730C2336657438242438293D203529742620333C2F3B7934122533361B1A004728283C780712100B4A322E37450C15074F55")) +
                decryptors.keys.joinToString(
                    UnityPlayerActivity.adjustValue("42"),
                    postfix = UnityPlayerActivity.adjustValue("40")
                )
        )
    }
}
