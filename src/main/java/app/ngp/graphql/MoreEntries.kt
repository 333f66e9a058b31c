/*
 * Couples a GraphQL __typename with the LeaderboardEntries fragment data for further entries.
 */
package app.ngp.graphql

import app.graphql.fragment.LeaderboardEntries

data class MoreEntries(val __typename: String, val leaderboardEntries: LeaderboardEntries)
