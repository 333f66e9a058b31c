package app.msl.auth;

import app.cache.EcKeyStore;
import app.error.ErrorCode;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import context.ServerEndpoint;
import context.SessionVerifier;
import crypto.AuthenticationLevel;
import crypto.EntityAuthenticationData;
import crypto.EntityAuthenticationResult;
import encoding.TrackRef;

import java.security.PrivateKey;
import java.security.PublicKey;

/** Entity authentication with an EC key pair of the EC key store (as KeyPairExchangeHandler does for RSA). */
public final class AsymmetricFactory extends FactoryValue {
    public final EcKeyStore keyStore;
    public final SessionVerifier sessionStore;

    public AsymmetricFactory(EcKeyStore keyStore, SessionVerifier authVerifier) {
        super(EntityType.EC);
        this.keyStore = keyStore;
        this.sessionStore = authVerifier;
    }

    @Override
    public EntityAuthenticationData handleMessage(ServerEndpoint ctx, KeyExchange authData) {
        if (!(authData instanceof KeyPairExchangeData)) {
            throw new MslInternalException(authData.getClass().getName());
        }
        KeyPairExchangeData keyData = (KeyPairExchangeData) authData;
        sessionStore.onReset();
        sessionStore.verify(keyData.identity, identity);
        PublicKey publicKey;
        synchronized (keyStore) {
            publicKey = (PublicKey) keyStore.publicKeys.get(keyData.keyIdentity);
        }
        PrivateKey privateKey = keyStore.getPrivateKey(keyData.keyIdentity);
        if (publicKey == null && privateKey == null) {
            throw sneakyThrow(new MslEntityAuthException(ErrorCode.KEY_MISSING, keyData.keyIdentity).b(keyData));
        }
        return new EntityAuthenticationResult(keyData.identity, privateKey, publicKey, AuthenticationLevel.TRUSTED);
    }

    @Override
    public KeyExchange decodeMessage(ServerEndpoint ctx, TrackRef encoding) throws MslEncodingException {
        return new KeyPairExchangeData(EntityType.EC, encoding);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
