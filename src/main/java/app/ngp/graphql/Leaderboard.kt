/*
 * Data holder pairing a GraphQL __typename with leaderboard details that are null when absent.
 */
package app.ngp.graphql

public data class Leaderboard(
  public val __typename: String,
  public val onNGPLeaderboard: OnNGPLeaderboard2?,
) {
  public override fun toString(): String =
      "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
