/*
 * Holds a player id with that player's friendship recommendations list, and prints the pair under
 * the label OnNGPCurrentPlayer.
 */
package app.ngp.graphql

data class CurrentPlayerRecommendations(
  val id: String,
  val friendshipRecommendations: List<FriendshipRecommendation>
) {
    override fun toString(): String {
        return "OnNGPCurrentPlayer(id=${id}, friendshipRecommendations=${friendshipRecommendations})"
    }
}
