package crypto;

import app.error.ErrorCode;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

import encoding.CryptoContext;
import encoding.EncodingFormat;
import encoding.TrackRef;

/** The envelope of a message signature. */
public final class InsertPlayerContinuation {
    static final String SIGNATURE_KEY = "signature";

    public final byte[] signature;

    public InsertPlayerContinuation(byte[] signature) {
        this.signature = signature;
    }

    public static InsertPlayerContinuation parse(byte[] envelope, CryptoContext cryptoContext) throws MslEncodingException {
        try {
            return new InsertPlayerContinuation(cryptoContext.parseObject(envelope).getBytes(SIGNATURE_KEY));
        } catch (MslEncoderException e) {
            throw new MslEncodingException(ErrorCode.SIGNATURE_DECODE_ERROR, e);
        }
    }

    public byte[] getBytes(CryptoContext cryptoContext, EncodingFormat format) throws MslEncoderException {
        TrackRef ref = cryptoContext.newTrackRef();
        ref.put(signature, SIGNATURE_KEY);
        return cryptoContext.encodeObject(ref, format);
    }
}
