package app.config;

/** The encoder a session keeps for its store and messages. */
public class CacheParams extends SessionParams {
}
