/*
 * Concrete session that supplies the hooks AbstractSession needs. These are a key exchange built
 * from the client context, factories over the shared RSA and EC key stores plus an identity
 * handler, and one default key-exchange handler. The base constructor calls these hooks before
 * this constructor's own body runs, and that body then performs the one-time initialization.
 */
package app.session;

import app.cache.EcKeyStore;
import app.cache.RsaKeyStore;
import app.drm.license.LoggingSessionManager;
import app.drm.license.PlatformAgent;
import app.error.WidevineContextFactory;
import app.keyexchange.DefaultKeyExchangeScheme;
import app.msl.auth.AsymmetricFactory;
import app.msl.auth.AuthSchemeType;
import app.msl.auth.EntityType;
import app.msl.auth.KeyExchange;
import app.msl.auth.KeyPairExchangeHandler;
import app.msl.auth.SimpleRequestHandler;
import app.util.MslInitializer;
import auth.EntityAuth;
import auth.TrustedEntityAuth;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import msl.message.MslMessageUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public final class ClientSession extends AbstractSession {
    public ClientSession(PlatformAgent clientContext, LoggingSessionManager callbacks) throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        super(clientContext, callbacks);
        // Runs only after the whole base constructor, including restoreState, has succeeded.
        MslInitializer.initialize();
    }

    @Override
    public final URL toUrl(Object userData, String rootUrl) {
        try {
            return new URL(rootUrl);
        } catch (MalformedURLException e) {
            // Falls back to the endpoint configured on the logger
            return ((LoggingSessionManager) this.callbacks).eventLogger.getEndpointUrl();
        }
    }

    @Override
    public final HashMap buildEntityFactories() {
        String userName = ((PlatformAgent) this.clientContext).getUserName();
        RsaKeyStore rsaKeyStore = this.primaryCache;
        EcKeyStore ecKeyStore = this.secondaryCache;
        EntityAuth entityAuth = new EntityAuth(userName);
        HashMap vars = new HashMap<>();
        vars.put(EntityType.RSA, new KeyPairExchangeHandler(rsaKeyStore, new TrustedEntityAuth()));
        vars.put(EntityType.EC, new AsymmetricFactory(ecKeyStore, new TrustedEntityAuth()));
        SimpleRequestHandler requestHandler = new SimpleRequestHandler(entityAuth);
        vars.put(AuthSchemeType.IDENTITY, requestHandler);
        return vars;
    }

    @Override
    public final KeyExchange createMslContext() throws MslCryptoException {
        return MslMessageUtil.buildMessage(this.clientContext);
    }

    @Override
    public final HashMap buildErrorHandlers() {
        HashMap vars = new HashMap<>();
        vars.put(DefaultKeyExchangeScheme.DEFAULT, new WidevineContextFactory(this.callbacks));
        return vars;
    }
}
