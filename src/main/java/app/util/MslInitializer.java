package app.util;

import app.keyexchange.DefaultKeyExchangeScheme;
import app.msl.auth.AuthSchemeType;

/** Registers the message layer's schemes before a session reads any message. */
public final class MslInitializer {
    private MslInitializer() {
    }

    public static void initialize() {
        DefaultKeyExchangeScheme.DEFAULT.getClass();
        AuthSchemeType.IDENTITY.getClass();
    }
}
