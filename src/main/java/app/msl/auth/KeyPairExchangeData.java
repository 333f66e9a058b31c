package app.msl.auth;

import app.error.ErrorCode;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

import encoding.CryptoContext;
import encoding.EncodingFormat;
import encoding.TrackRef;

/** Entity authentication with a key pair: the entity's identity and the id of its key pair. */
public final class KeyPairExchangeData extends KeyExchange {
    static final String IDENTITY = "identity";
    static final String KEY_PAIR_ID = "pubkeyid";

    public final String identity;
    public final String keyIdentity;

    public KeyPairExchangeData(EntityType scheme, String identity, String keyIdentity) {
        super(scheme);
        this.identity = identity;
        this.keyIdentity = keyIdentity;
    }

    public KeyPairExchangeData(EntityType scheme, TrackRef authData) throws MslEncodingException {
        super(scheme);
        try {
            this.identity = authData.getString(IDENTITY);
            this.keyIdentity = authData.getString(KEY_PAIR_ID);
        } catch (MslEncoderException e) {
            throw new MslEncodingException(ErrorCode.DECODE_FAILED, String.valueOf(authData), e);
        }
    }

    public KeyPairExchangeData(TrackRef authData) throws MslEncodingException {
        this(EntityType.RSA, authData);
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public TrackRef toMessage(CryptoContext cryptoContext, EncodingFormat format) {
        TrackRef ref = cryptoContext.newTrackRef();
        ref.put((Object) identity, IDENTITY);
        ref.put((Object) keyIdentity, KEY_PAIR_ID);
        return ref;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof KeyPairExchangeData && super.equals(obj)
                && identity.equals(((KeyPairExchangeData) obj).identity)
                && keyIdentity.equals(((KeyPairExchangeData) obj).keyIdentity));
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ identity.hashCode() ^ keyIdentity.hashCode();
    }
}
