package app.codec;

/** Where the leaderboard client's events take their session from (the game session agent's decoder). */
public interface AnalyticsSink {
}
