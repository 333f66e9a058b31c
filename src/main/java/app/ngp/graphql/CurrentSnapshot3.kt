/*
 * Pairs a GraphQL __typename with a SnapshotLite fragment, though toString labels it
 * CurrentSnapshot1.
 */
package app.ngp.graphql

import fragments.SnapshotLite

data class CurrentSnapshot3(
    val __typename: kotlin.String,
    val snapshotLite: SnapshotLite,
) {
  override fun toString(): String = "CurrentSnapshot1(__typename=$__typename, snapshotLite=$snapshotLite)"
}
