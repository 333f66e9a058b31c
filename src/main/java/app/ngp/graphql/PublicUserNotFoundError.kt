/*
 * Describes a missing public user by id, with an optional localized description.
 */
package app.ngp.graphql

public data class OnNGPPublicUserNotFoundError(
    public val __typename: String,
    public val userId: String,
    public val localizedDescription: LocalizedDescription2?,
)
