/*
 * Holds the optional id of the player blocked in the add-block success case.
 */
package app.ngp.graphql

data class OnNgpPlayerPrivacyAddPlayerBlockSuccess(
    val blockedId: String?
) {
    override fun toString(): String = "OnNGPPlayerPrivacy_AddPlayerBlockSuccess(blockedId=$blockedId)"
}
