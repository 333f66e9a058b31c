package tokens;

import app.error.ErrorCode;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

import context.ServerEndpoint;
import encoding.CryptoContext;
import encoding.Encodable;
import encoding.EncodingFormat;
import encoding.TrackRef;

/**
 * The token the server issues to an entity after a key exchange: numbered by its serial number, and
 * renewed under the same serial with a higher sequence number.
 */
public final class MasterToken implements Encodable {
    static final String SERIAL_NUMBER = "serialnumber";
    static final String SEQUENCE_NUMBER = "sequencenumber";
    static final String EXPIRATION = "expiration";

    public final long serialNumber;
    public final long sequenceNumber;
    /** Seconds since the epoch. */
    public final long expiration;
    public final TrackRef data;

    public MasterToken(ServerEndpoint ctx, TrackRef data) throws MslEncodingException {
        try {
            this.serialNumber = data.getLong(SERIAL_NUMBER);
            this.sequenceNumber = data.getLong(SEQUENCE_NUMBER);
            this.expiration = data.getLong(EXPIRATION);
        } catch (MslEncoderException e) {
            throw new MslEncodingException(ErrorCode.ENCODING_ERROR, String.valueOf(data), e);
        }
        this.data = data;
    }

    public boolean isExpired(long nowMillis) {
        return expiration * 1000 <= nowMillis;
    }

    /** A later issue of the same serial number (sequence numbers only grow). */
    public boolean isNewerThan(MasterToken other) {
        if (serialNumber == other.serialNumber) {
            return sequenceNumber > other.sequenceNumber;
        }
        return expiration > other.expiration;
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
        return obj instanceof MasterToken && ((MasterToken) obj).serialNumber == serialNumber
                && ((MasterToken) obj).sequenceNumber == sequenceNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(serialNumber) * 31 + Long.hashCode(sequenceNumber);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
