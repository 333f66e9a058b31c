/*
 * Pairs a __typename with an optional full handle string.
 */
package app.ngp.graphql

data class Handle(
    val __typename: String,
    val fullHandle: String?,
)
