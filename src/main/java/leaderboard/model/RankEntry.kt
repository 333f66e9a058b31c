package leaderboard.model

/** One page of leaderboard entries with its paging cursors. */
interface RankEntry
