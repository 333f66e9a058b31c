/*
 * Pairs a recommended Player2 with the RecommendationReason for recommending them. Both fields are
 * non-null and both take part in equality and hashing.
 */
package app.ngp.graphql

import app.graphql.types.RecommendationReason

class FriendshipRecommendation(
    val recommendationReason: RecommendationReason,
    val player: Player2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendshipRecommendation) return false
        if (recommendationReason != other.recommendationReason) return false
        if (player != other.player) return false
        return true
    }

    /**
     * Uses the reason hash as the seed and adds the player hash with a factor of 31. Equal
     * recommendations therefore always share a hash code.
     */
    override fun hashCode(): Int {
        var result = recommendationReason.hashCode()
        result = 31 * result + player.hashCode()
        return result
    }

    override fun toString(): String {
        return "FriendshipRecommendation(recommendationReason=$recommendationReason, player=$player)"
    }
}
