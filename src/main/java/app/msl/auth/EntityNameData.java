package app.msl.auth;

import encoding.CryptoContext;
import encoding.EncodingFormat;
import encoding.TrackRef;

/**
 * <p>Preshared keys key request data.</p>
 *
 */
public final class EntityNameData extends KeyExchange {
    /**
     * <p>Create preshared keys key request data.</p>
     *
     * @param identity entity identity.
     */
    public EntityNameData(final String identity) {
        super(EntityType.PRESHARED);
        this.identity = identity;
    }

    @Override
    public final String getIdentity() { return identity; }

    /**
     * <p>Returns a new client request data with the provided identity and no
     * payload.</p>
     *
     * @param cc the crypto context.
     * @param eF the encoding format.
     * @return the request data with identity and no key request data.
     */
    @Override
    public final TrackRef toMessage(final CryptoContext cc, final EncodingFormat eF) {
        final TrackRef messageRef = cc.newTrackRef();
        messageRef.put((Object) identity, identityKey);
        return messageRef;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EntityNameData))
            return false;
        final EntityNameData that = (EntityNameData)obj;
        return super.equals(obj) &&
                identity.equals(that.identity);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^
                identity.hashCode();
    }

    /**
     * Entity identity.
     */
    public final String identity;

    static {
        initStatics(false);
    }

    public static void initStatics(boolean x) {if (x) initStatics(false);
        identityKey=PlayerFlowQuery.decode("");}

    /**
     * Key for the entity identity.
     */
    static String identityKey;
}
