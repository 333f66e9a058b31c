package app.tokens;

/** Issues and renews tokens; a client session only receives them, so a session may have none. */
public interface TokenManager {
}
