/*
 * Holds an empty class whose private constructor blocks outside instantiation.
 */
package app.leaderboard

internal class LeaderboardSyncUtil private constructor()
