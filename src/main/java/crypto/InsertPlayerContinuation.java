package crypto;

import app.error.ErrorCode;

import com.netflix.msl.MslCryptoException;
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

    /** An envelope that can't be read is an encoding error; one without a signature, a crypto error. */
    public static InsertPlayerContinuation parse(byte[] envelope, CryptoContext cryptoContext) throws MslEncodingException, MslCryptoException {
        TrackRef ref;
        try {
            ref = cryptoContext.parseObject(envelope);
        } catch (MslEncoderException e) {
            throw new MslEncodingException(ErrorCode.SIGNATURE_DECODE_ERROR, e);
        }
        if (!ref.has(SIGNATURE_KEY)) {
            throw new MslCryptoException(ErrorCode.SIGNATURE_DECODE_ERROR, String.valueOf(ref));
        }
        try {
            return new InsertPlayerContinuation(ref.getBytes(SIGNATURE_KEY));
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
