package app.backend;

/** The SDK build's settings, and the logging session of the current game session. */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static Long sessionId;

    public static boolean sessionReady;

    private BuildConfig() {
    }
}
