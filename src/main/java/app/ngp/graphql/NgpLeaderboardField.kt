/*
 * Pairs the __typename string with a nullable onNGPLeaderboard payload; toString labels it
 * NgpLeaderboard.
 */
package app.ngp.graphql

public data class NgpLeaderboardField(
  public val __typename: String,
  public val onNGPLeaderboard: NgpLeaderboardData?,
) {
  public override fun toString(): String =
      "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
