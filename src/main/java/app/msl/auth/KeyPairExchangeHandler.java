/*
 * Server-side handler for RSA key pair key exchange. decodeMessage parses a KeyPairExchangeData
 * from the encoded request, and handleMessage checks it. The check resets and runs the session
 * verifier, then looks up the public and private key for the request's key pair id in the RSA key
 * store. It returns both keys with the trusted authentication level.
 */
package app.msl.auth;

import app.cache.RsaKeyStore;
import app.error.ErrorCode;
import app.session.RelationshipFlatMap;
import auth.TrustedEntityAuth;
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

/**
 * RSA key pair key exchange handler.
 */
public final class KeyPairExchangeHandler extends FactoryValue {
    /**
     * Key Exchange Handler public ctor.
     *
     * @param keys    RSA key store.
     * @param authVerifier Authentication verifier.
     */
    public KeyPairExchangeHandler(final RelationshipFlatMap keys, final TrustedEntityAuth authVerifier) {
        super(EntityType.RSA);
        keyStore = keys;
        sessionStore = authVerifier;
    }

    @Override
    public final EntityAuthenticationData handleMessage(final ServerEndpoint sc, final KeyExchange keyRequestData) {
        try {
            // Only KeyPairExchangeData is accepted. A null request fails the instanceof test and
            // then throws NullPointerException from getClass, which the catch below rethrows.
            if (!(keyRequestData instanceof KeyPairExchangeData)) {
                throw new MslInternalException(errorPrefix + keyRequestData.getClass().getName() + "");
            }
            final KeyPairExchangeData keyData = (KeyPairExchangeData) keyRequestData;
            final String scheme = keyData.identity;
            // Reset comes before verify on every call, and both run before any key lookup.
            this.sessionStore.onReset();
            this.sessionStore.verify(scheme, identity);
            // Look up both keys by the key pair id.
            final String keyPairId = keyData.keyIdentity;
            // The key store is cast to RsaKeyStore, so a store of another type throws
            // ClassCastException here.
            final RsaKeyStore rsaKeyStore = (RsaKeyStore) keyStore;
            final PublicKey publicKey;
            // The public key map is read while holding the store's monitor, but the private key
            // lookup on the next line runs outside it.
            synchronized (rsaKeyStore) {
                publicKey = (PublicKey) rsaKeyStore.publicKeys.get(keyPairId);
            }
            final PrivateKey privateKey = ((RsaKeyStore)keyStore).getPrivateKey(keyPairId);
            // The anonymous id needs a private key.
            if (keyPairId.equals(anonymousName) && privateKey == null)
                throw new MslEntityAuthException(ErrorCode.ANONYMOUS_KEY_MISSING,
                        keyPairId).b(keyData);
            // Any other id needs a public key.
            if (!keyPairId.equals(anonymousName) && publicKey == null)
                throw new MslEntityAuthException(ErrorCode.KEY_MISSING,
                        keyPairId).b(keyData);
            // For any id other than the anonymous name, the public key is non-null here; the
            // private key may still be null.
            return new EntityAuthenticationResult(scheme, privateKey, publicKey, AuthenticationLevel.TRUSTED);
        } catch (final Throwable t) {
            // Every throwable, including the entity auth exceptions above, is rethrown unchanged,
            // so the method needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Parses key pair exchange data from the passed {@link TrackRef}.
     */
    @Override
    public final KeyExchange decodeMessage(final ServerEndpoint sc, final TrackRef reqRef) throws MslEncodingException {
        return new KeyPairExchangeData(reqRef);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final String anonymousName = null;

    /**
     * RSA key store.
     */
    public final RelationshipFlatMap keyStore;

    /**
     * Session verifier.
     */
    public final SessionVerifier sessionStore;
    static {
        initStatics(false);
    }
    public static void initStatics(boolean x) {if (x) initStatics(false); errorPrefix=PlayerFlowQuery.decode("");}
    static String errorPrefix;
}
