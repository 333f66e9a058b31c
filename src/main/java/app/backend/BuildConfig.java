package app.backend;

/** The SDK build's flags, and the client-logging session that the game session agent starts for a test run. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static Long sessionId;
    public static boolean sessionReady;

    private BuildConfig() {
    }
}
