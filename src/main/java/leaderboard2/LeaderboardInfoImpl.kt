/*
 * Leaderboard name, entry count and nullable start dates, exposed as a SubmitPayload.
 */
package leaderboard2

import leaderboard.model.SubmitPayload

data class LeaderboardInfoImpl(

  val leaderboardName: String?,
  val count: Int,
  val nextStartDate: String?,
  val startDate: String?
) : SubmitPayload
