package context;

import app.msl.auth.EntityType;

/** Decides whether an entity may authenticate with a scheme. */
public interface SessionVerifier {
    /** Forgets what earlier checks learned. */
    void onReset();

    /** Throws MslEntityAuthException (unchecked to callers) when identity may not use scheme. */
    void verify(String identity, EntityType scheme);
}
