/*
 * Wraps an optional list of PrivacySetting. Equality follows list equality, so both order and
 * elements must match.
 */
package app.ngp.graphql

class PrivacySettings(
    val settings: List<PrivacySetting>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacySettings) return false
        if (settings != other.settings) return false
        return true
    }

    override fun hashCode(): Int {
        return settings?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PrivacySettings(settings=$settings)"
    }
}
