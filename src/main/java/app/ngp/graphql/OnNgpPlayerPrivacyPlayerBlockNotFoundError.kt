/*
 * Carries the optional description returned when a block to remove cannot be found.
 */
package app.ngp.graphql

data class OnNgpPlayerPrivacyPlayerBlockNotFoundError(val description: String?) {
    override fun toString(): String = "OnNGPPlayerPrivacy_PlayerBlockNotFoundError(description=$description)"
}
