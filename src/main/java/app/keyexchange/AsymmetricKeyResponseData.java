/*
 * Holds the public key, signature key and wrapped key of a key exchange response, read from a
 * parsed TrackRef. It also takes the master token that KeyResponseData.parse reads before building
 * it. The field names come from AsymmetricKeyRequestData.decodeString at class load.
 * KeyResponseData.toObject casts to this class to write the three arrays back into a payload
 * object. equals and hashCode add the array contents to the base comparison of master token and
 * scheme.
 */
package app.keyexchange;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

import app.error.ErrorCode;

import java.util.Arrays;

import errors.ErrorOptionsKt;

import encoding.TrackRef;

public final class AsymmetricKeyResponseData extends KeyResponseData {
    static String wrappedKeyName;
    static String publicKeyName;
    static String signatureKeyName;
    static String encodingErrorMessage;

    /**
     * Same pattern as the other initStrings methods: a true argument only causes one extra pass
     * with identical assignments.
     */
    public static void initStrings13(boolean initial) {
        if (initial) initStrings13(false);
        publicKeyName = AsymmetricKeyRequestData.decodeString("");
        wrappedKeyName = AsymmetricKeyRequestData.decodeString("");
        signatureKeyName = AsymmetricKeyRequestData.decodeString("");
        encodingErrorMessage = AsymmetricKeyRequestData.decodeString("");
    }

    static {
        initStrings13(false);
    }

    public AsymmetricKeyResponseData(
            final tokens.MasterToken masterToken,
            final TrackRef json
    ) throws MslEncodingException {
        // The scheme is always DEFAULT, whatever scheme name the enclosing encoding carried.
        super(masterToken, DefaultKeyExchangeScheme.DEFAULT);
        try {
            // All three fields are required; the first one that fails to read aborts construction
            // with the wrapped exception below.
            this.publicKey = json.getBytes(publicKeyName);
            this.signatureKey = json.getBytes(signatureKeyName);
            this.wrappedKey = json.getBytes(wrappedKeyName);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(
                    ErrorCode.ENCODING_ERROR,
                    ErrorOptionsKt.formatDetails(encodingErrorMessage, json), e);
        }
    }

    /** Public key. */
    public final byte[] publicKey;
    /** Signature key. */
    public final byte[] signatureKey;
    /** Wrapped key. */
    public final byte[] wrappedKey;

    /**
     * Returns the same array the field holds, as do the other two getters.
     */
    public final byte[] getSignatureKey() {
        return signatureKey;
    }

    public final byte[] getWrappedKey() {
        return wrappedKey;
    }

    public final byte[] getPublicKey() {
        return publicKey;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AsymmetricKeyResponseData)) return false;
        final AsymmetricKeyResponseData that = (AsymmetricKeyResponseData) obj;
        // Compares master token and scheme through super.equals, then all three arrays by content.
        return super.equals(obj) &&
                Arrays.equals(this.publicKey, that.publicKey) &&
                Arrays.equals(this.signatureKey, that.signatureKey) &&
                Arrays.equals(this.wrappedKey, that.wrappedKey);
    }

    @Override
    public final int hashCode() {
        // XOR-combines the base hash with a content hash of each array.
        return super.hashCode() ^
                Arrays.hashCode(this.publicKey) ^
                Arrays.hashCode(this.signatureKey) ^
                Arrays.hashCode(this.wrappedKey);
    }
}
