package crypto;

import app.error.ErrorCode;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.io.MslEncoderException;

import encoding.CryptoContext;
import encoding.EncodingFormat;
import encoding.TrackRef;

/** The envelope of enciphered message data: the key's id, the IV and the ciphertext. */
public final class LoadAchievementContinuation {
    public static final int VERSION = 1;
    static final String VERSION_KEY = "version";
    static final String KEY_ID_KEY = "keyid";
    static final String IV_KEY = "iv";
    static final String CIPHERTEXT_KEY = "ciphertext";

    public final int version;
    public final String keyId;
    public final byte[] iv;
    public final byte[] ciphertext;

    public LoadAchievementContinuation(String keyId, byte[] iv, byte[] ciphertext) {
        this.version = VERSION;
        this.keyId = keyId;
        this.iv = iv;
        this.ciphertext = ciphertext;
    }

    public LoadAchievementContinuation(TrackRef envelope, int version) throws MslCryptoException {
        try {
            this.version = version;
            this.keyId = envelope.optString(KEY_ID_KEY);
            this.iv = envelope.optBytes(IV_KEY);
            this.ciphertext = envelope.getBytes(CIPHERTEXT_KEY);
        } catch (MslEncoderException e) {
            throw new MslCryptoException(ErrorCode.DECODE_FAILED, String.valueOf(envelope), e);
        }
    }

    public static int readVersion(TrackRef envelope) throws MslCryptoException {
        try {
            return envelope.has(VERSION_KEY) ? envelope.getInt(VERSION_KEY) : VERSION;
        } catch (MslEncoderException e) {
            throw new MslCryptoException(ErrorCode.DECODE_FAILED, String.valueOf(envelope), e);
        }
    }

    public TrackRef toObject(CryptoContext cryptoContext, EncodingFormat format) {
        TrackRef ref = cryptoContext.newTrackRef();
        ref.put(version, VERSION_KEY);
        ref.put((Object) keyId, KEY_ID_KEY);
        if (iv != null) {
            ref.put(iv, IV_KEY);
        }
        ref.put(ciphertext, CIPHERTEXT_KEY);
        return ref;
    }
}
