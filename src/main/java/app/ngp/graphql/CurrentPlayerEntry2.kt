/*
 * Wraps a leaderboard entry, which may be null, with its GraphQL type name.
 */
package app.ngp.graphql

import app.graphql.fragment.LeaderboardEntry

data class CurrentPlayerEntry2(
  val __typename: String,
  val leaderboardEntry: LeaderboardEntry?
)
