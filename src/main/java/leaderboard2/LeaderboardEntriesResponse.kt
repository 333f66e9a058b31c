/*
 * Pairs a leaderboard status with a page of entries that may be null.
 */
package leaderboard2

import leaderboard.model.LeaderboardStatus

data class LeaderboardEntriesResponse(val status: LeaderboardStatus, val page: LeaderboardPageImpl?)
