package auth;

import app.error.ErrorCode;
import app.msl.auth.EntityType;

import com.netflix.msl.MslEntityAuthException;

import context.SessionVerifier;

/** Lets only the device's own identity authenticate by identity alone. */
public final class EntityAuth implements SessionVerifier {
    public final String identity;

    public EntityAuth(String identity) {
        this.identity = identity;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void verify(String entityIdentity, EntityType scheme) {
        if (identity == null || !identity.equals(entityIdentity)) {
            throw sneakyThrow(new MslEntityAuthException(ErrorCode.ENTITY_NOT_PERMITTED, entityIdentity + " / " + scheme));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
