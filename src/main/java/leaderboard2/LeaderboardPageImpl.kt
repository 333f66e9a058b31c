/*
 * One page of leaderboard entries with cursors and flags for paging either way; the list's element
 * type is left open.
 */
package leaderboard2

import leaderboard.model.RankEntry

data class LeaderboardPageImpl(val startCursor: String?, val endCursor: String?, val hasNextPage: Boolean, val hasPreviousPage: Boolean, val leaderboardEntries: List<*>) : RankEntry
