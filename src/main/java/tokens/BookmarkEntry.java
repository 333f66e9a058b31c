package tokens;

import app.error.ErrorCode;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

import encoding.CryptoContext;
import encoding.Encodable;
import encoding.EncodingFormat;
import encoding.TrackRef;

/** The token the server issues for a user, bound to the master token it was issued under. */
public final class BookmarkEntry implements Encodable {
    static final String SERIAL_NUMBER = "serialnumber";
    static final String MASTER_TOKEN_SERIAL_NUMBER = "mtserialnumber";

    public final long serialNumber;
    public final long masterTokenSerialNumber;
    public final TrackRef data;

    public BookmarkEntry(TrackRef data) throws MslEncodingException {
        try {
            this.serialNumber = data.getLong(SERIAL_NUMBER);
            this.masterTokenSerialNumber = data.getLong(MASTER_TOKEN_SERIAL_NUMBER);
        } catch (MslEncoderException e) {
            throw new MslEncodingException(ErrorCode.ENCODING_ERROR, String.valueOf(data), e);
        }
        this.data = data;
    }

    public boolean isBoundTo(MasterToken masterToken) {
        return masterToken != null && masterToken.serialNumber == masterTokenSerialNumber;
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
        return obj instanceof BookmarkEntry && ((BookmarkEntry) obj).serialNumber == serialNumber
                && ((BookmarkEntry) obj).masterTokenSerialNumber == masterTokenSerialNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(serialNumber) * 31 + Long.hashCode(masterTokenSerialNumber);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
