package app.msl.auth;

import encoding.CryptoContext;
import encoding.EncodingFormat;
import encoding.TrackRef;

/** The data an entity authenticates with, under one scheme. */
public abstract class KeyExchange {
    public final EntityType scheme;

    protected KeyExchange(EntityType scheme) {
        this.scheme = scheme;
    }

    public abstract String getIdentity();

    /** The scheme's own data, as the message header carries it. */
    public abstract TrackRef toMessage(CryptoContext cryptoContext, EncodingFormat format);

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof KeyExchange && ((KeyExchange) obj).scheme.equals(scheme));
    }

    @Override
    public int hashCode() {
        return scheme.hashCode();
    }
}
