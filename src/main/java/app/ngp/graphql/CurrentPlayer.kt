/*
 * Data holder pairing a GraphQL __typename with the non-null current-player recommendations read
 * for that object.
 */
package app.ngp.graphql

public data class CurrentPlayer(
  public val __typename: String,
  public val onNGPCurrentPlayer: CurrentPlayerRecommendations,
) {
  public override fun toString(): String =
      "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
}
