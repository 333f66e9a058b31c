package app.migration;

import app.deviceid.WidevineDeviceIdProvider;
import app.drm.license.PlatformAgent;
import app.esn.EsnGenerator;
import app.session.AbstractSession;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.error.KeyRequestFailedException;

/**
 * Moves a session's stored keys to the device's current identity (ESN). Keys made for an earlier ESN
 * can't be moved on the device alone: migrating them fails, and the session starts over.
 */
public final class EsnMigrator {
    public final AbstractSession session;

    private EsnMigrator(AbstractSession session) {
        this.session = session;
    }

    public static EsnMigrator create(AbstractSession session) {
        return new EsnMigrator(session);
    }

    public void migrate() throws EsnMigrationFailedException, MslEntityAuthException, MslCryptoException,
            KeyRequestFailedException {
        EsnGenerator identity = ((WidevineDeviceIdProvider) ((PlatformAgent) session.clientContext).manager).getSession();
        String previous = identity.esnSuffix;
        if (previous == null || previous.equals(identity.esn)) {
            return;
        }
        if (session.sessionManager.findCompatibleEntity() != null) {
            throw new EsnMigrationFailedException("Stored keys belong to an earlier device identity");
        }
    }
}
