package tokens;

import app.error.ErrorCode;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

import encoding.CryptoContext;
import encoding.Encodable;
import encoding.EncodingFormat;
import encoding.TrackRef;

/**
 * A named value the server keeps with the client (a service token): unbound, or bound to a master
 * token and possibly also to a user's token. A serial number of -1 means no binding.
 */
public final class MessageEntry implements Encodable {
    static final String NAME = "name";
    static final String MASTER_TOKEN_SERIAL_NUMBER = "mtserialnumber";
    static final String USER_TOKEN_SERIAL_NUMBER = "uitserialnumber";

    public final String name;
    public final long masterTokenSerialNumber;
    public final long userIdTokenSerialNumber;
    public final TrackRef data;

    public MessageEntry(TrackRef data) throws MslEncodingException {
        try {
            this.name = data.getString(NAME);
            this.masterTokenSerialNumber = data.has(MASTER_TOKEN_SERIAL_NUMBER) ? data.getLong(MASTER_TOKEN_SERIAL_NUMBER) : -1;
            this.userIdTokenSerialNumber = data.has(USER_TOKEN_SERIAL_NUMBER) ? data.getLong(USER_TOKEN_SERIAL_NUMBER) : -1;
        } catch (MslEncoderException e) {
            throw new MslEncodingException(ErrorCode.ENCODING_ERROR, String.valueOf(data), e);
        }
        this.data = data;
    }

    public boolean isMasterTokenBound() {
        return masterTokenSerialNumber != -1;
    }

    public boolean isUserIdTokenBound() {
        return userIdTokenSerialNumber != -1;
    }

    public boolean isBoundToMasterToken(MasterToken masterToken) {
        return masterToken != null && masterToken.serialNumber == masterTokenSerialNumber;
    }

    public boolean isBoundToUserIdToken(BookmarkEntry userIdToken) {
        return userIdToken != null && userIdToken.serialNumber == userIdTokenSerialNumber;
    }

    @Override
    public TrackRef toObject(CryptoContext cryptoContext, EncodingFormat format) {
        return data;
    }

    @Override
    public byte[] toEncoding(CryptoContext cryptoContext, EncodingFormat format) throws MslEncoderException {
        return cryptoContext.encodeObject(data, format);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MessageEntry && ((MessageEntry) obj).name.equals(name)
                && ((MessageEntry) obj).masterTokenSerialNumber == masterTokenSerialNumber
                && ((MessageEntry) obj).userIdTokenSerialNumber == userIdTokenSerialNumber;
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ Long.hashCode(masterTokenSerialNumber) ^ Long.hashCode(userIdTokenSerialNumber);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
