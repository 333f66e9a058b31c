package app.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * One leaderboard entry: rank, score, the raw stat value (a custom scalar) and the player's handle
 * and avatar.
 */
data class LeaderboardEntry(
  val rank: Int,
  val score: Int,
  val value: Any,
  val player: Player
) : Fragment.Data {
  data class Player(
    val playerInfo: PlayerInfo
  )

  data class PlayerInfo(
    val handle: String,
    val avatar: Avatar?
  )

  data class Avatar(
    val avatarInfo: AvatarInfo?
  )

  data class AvatarInfo(
    val url: String?
  )
}
