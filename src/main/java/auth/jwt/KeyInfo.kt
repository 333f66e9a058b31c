package auth.jwt

import com.unity3d.player.UnityPlayerActivity

data class KeyInfo(
    val keyId: String,
    val keyVersion: Int,
    val algorithm: String
) {
    /**
     * Builds the text from the three fields, each after its own label.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("2F001D280A490E014F") + keyId +
            UnityPlayerActivity.adjustValue("42501B041C120E0A1C53") + keyVersion +
            UnityPlayerActivity.adjustValue("42500604175C") + algorithm + ')'
}
