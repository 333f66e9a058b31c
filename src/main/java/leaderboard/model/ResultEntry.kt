package leaderboard.model

/** One player's entry on a leaderboard. */
interface ResultEntry
