/*
 * Identifies an asset by a required unifiedEntityId and an optional artwork value. Equality,
 * hashing and the printed text use both fields.
 */
package app.ngp.graphql

class GlobalAsset(
    @get:JvmName("getUnifiedEntityId")
    val unifiedEntityId: String,
    val artwork: Artwork?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GlobalAsset) {
            return false
        }
        if (!unifiedEntityId.equals(other.unifiedEntityId)) {
            return false
        }
        if (artwork != other.artwork) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = unifiedEntityId.hashCode()
        // Null artwork adds 0, so two assets with the same id and no artwork share one hash.
        result = result * 31 + if (artwork != null) artwork.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "GlobalAsset(unifiedEntityId=$unifiedEntityId, artwork=$artwork)"
    }
}
