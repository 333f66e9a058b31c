/*
 * Identifies an authenticated user by a single non-null string id.
 */
package app.ngp.graphql

data class NgpAuthenticatedUser(
    val id: String
)
