/*
 * Wraps a single string id as an immutable value with data-class equality.
 */
package app.ngp.graphql

data class CurrentSnapshot(
    val id: String,
)
