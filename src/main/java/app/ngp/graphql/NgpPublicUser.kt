/*
 * Holds a __typename plus nullable fields for the user, not-found and lookup-error variants.
 */
package app.ngp.graphql

data class NgpPublicUser(
    val __typename: String,
    val onNGPPublicUser: OnNGPPublicUser?,
    val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
)
