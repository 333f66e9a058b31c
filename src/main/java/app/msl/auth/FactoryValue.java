package app.msl.auth;

import com.netflix.msl.MslEncodingException;

import context.ServerEndpoint;
import crypto.EntityAuthenticationData;
import encoding.TrackRef;

/** Reads and checks one scheme's entity authentication data, and gives the entity's crypto context. */
public abstract class FactoryValue {
    /** The scheme this factory handles. */
    public final EntityType identity;

    protected FactoryValue(EntityType identity) {
        this.identity = identity;
    }

    public abstract EntityAuthenticationData handleMessage(ServerEndpoint ctx, KeyExchange authData);

    public abstract KeyExchange decodeMessage(ServerEndpoint ctx, TrackRef encoding) throws MslEncodingException;
}
