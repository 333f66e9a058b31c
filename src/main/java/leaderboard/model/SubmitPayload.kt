package leaderboard.model

/** A leaderboard's description: its name, size and current occurrence. */
interface SubmitPayload
