/*
 * Holds a response object's __typename and an optional NgpLeaderboard4 value.
 */
package app.ngp.graphql

data class NgpLeaderboard3(
    val __typename: kotlin.String,
    val onNGPLeaderboard: NgpLeaderboard4?,
) {
  override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
