package auth.jwt

import com.unity3d.player.UnityPlayerActivity
import org.json.JSONObject

object TokenParser {
    fun parse(decrypted: JSONObject) : TokenResult {
        // A missing header or a missing field in it throws JSONException.
        val header = decrypted.getJSONObject(UnityPlayerActivity.adjustValue("0F001D080A"))
        val keyInfo = KeyInfo(
            keyId = header.getString(UnityPlayerActivity.adjustValue("0714")),
            keyVersion = header.getInt(UnityPlayerActivity.adjustValue("18151F12070E09")),
            algorithm = header.getString(UnityPlayerActivity.adjustValue("051514")),
        )
        val payload = decrypted.getString(UnityPlayerActivity.adjustValue("0C110E0A1A13060617"))
        // The aad field is optional and defaults to an empty string.
        val aad = decrypted.optString(UnityPlayerActivity.adjustValue("051D0A0C"), "")
        return TokenResult(
            keyInfo = keyInfo,
            aad = aad,
            token = payload
        )
    }
}
