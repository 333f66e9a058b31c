/*
 * Server-side handler for preshared key exchange. decodeMessage builds KeyExchangeData from the
 * encoded request. handleMessage resets the session verifier, runs it on the request's identity,
 * then returns an acknowledgement built with no arguments.
 */
package app.msl.auth;

import auth.EntityAuth;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslInternalException;
import context.ServerEndpoint;
import context.SessionVerifier;
import crypto.EntityAuthenticationAck;
import crypto.EntityAuthenticationData;
import encoding.TrackRef;

/**
 * Preshared key key exchange handler.
 */
public final class SimpleRequestHandler extends FactoryValue {
    /**
     * Key Exchange Handler public ctor.
     *
     * @param authVerifier Authentication verifier.
     */
    public SimpleRequestHandler(final EntityAuth authVerifier) {
        super(EntityType.PRESHARED);
        sessionStore = authVerifier;
    }

    @Override
    public final EntityAuthenticationData handleMessage(final ServerEndpoint sc, final KeyExchange keyRequestData) {
        // Any other KeyExchange subtype is rejected with MslInternalException naming its class.
        if (!(keyRequestData instanceof KeyExchangeData)) {
            throw new MslInternalException(errorPrefix + keyRequestData.getClass().getName() + "");
        }
        final String scheme = ((KeyExchangeData) keyRequestData).identity;
        // Reset comes before verify on every call; the handler keeps no other per-call state.
        this.sessionStore.onReset();
        this.sessionStore.verify(scheme, identity);
        return new EntityAuthenticationAck();
    }

    /**
     * Parses key exchange data from the passed {@link TrackRef}.
     */
    @Override
    public final KeyExchange decodeMessage(final ServerEndpoint sc, final TrackRef reqRef) throws MslEncodingException {
        return new KeyExchangeData(reqRef);
    }

    /**
     * Session verifier.
     */
    public final SessionVerifier sessionStore;

    static String errorPrefix;

    static {
        initStatics(false);
    }

    /**
     * Passing true runs the assignment twice through the recursive call; the static block passes
     * false.
     */
    public static void initStatics(boolean x) {
        if (x) initStatics(false);
        errorPrefix=PlayerFlowQuery.decode("");
    }
}
