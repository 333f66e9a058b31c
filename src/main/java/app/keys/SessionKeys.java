package app.keys;

/** The keys a session issues tokens with; a client session issues none, so a session may have none. */
public interface SessionKeys {
}
