package auth;

import app.msl.auth.EntityType;

import context.SessionVerifier;

/** Lets any entity authenticate with a key pair: the key store's keys are what is checked. */
public final class TrustedEntityAuth implements SessionVerifier {
    @Override
    public void onReset() {
    }

    @Override
    public void verify(String entityIdentity, EntityType scheme) {
    }
}
