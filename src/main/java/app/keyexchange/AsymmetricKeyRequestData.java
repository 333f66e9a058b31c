/*
 * Holds the public value and an optional mechanism-data array for a key exchange request. An
 * instance is built either from a caller's byte array or by reading named fields from a parsed
 * TrackRef. The field-name strings are set when the class loads, using decodeString, which the
 * other key exchange classes also call. Equality and hashing combine the base class's scheme
 * comparison with the contents of both arrays.
 */
package app.keyexchange;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

import app.error.ErrorCode;

import java.util.Arrays;

import errors.ErrorOptionsKt;

import encoding.TrackRef;

/** Asymmetric keys key request data. */
public class AsymmetricKeyRequestData extends KeyRequestData {

    // XOR key table for decoding obfuscated strings, built on first use
    public static char[] table;
    /**
     * XORs each character of str with the table entry at the same index. The input must therefore
     * be no longer than the table, which has Short.MAX_VALUE (32767) entries.
     */
    public static String decodeString(String str) {
        // The table is built on the first call only; later calls reuse it.
        if (table == null) {
            table = new char[Short.MAX_VALUE];
            int index = 3;
            for (int i = 0; i < Short.MAX_VALUE; i++) {
                // The running index is reduced modulo 63, so every table entry lies in 0..62.
                index = (index + (index ^ i) + 14) % 63;
                table[i] = (char) index;
            }
        }
        char[] decoded = str.toCharArray();
        char[] result = new char[str.length()];
        for (int i = 0; i < str.length(); i++) {
            // result starts zero-filled, so the += here stores exactly the XOR of the input
            // character and the table entry.
            result[i] += (decoded[i] ^ table[i]);
        }
        return new String(result);
    }

    /**
     * Field names and messages used by the TrackRef constructor and by the null check; they are
     * set by initStrings5.
     */
    static String optionalDataKey;
    static String publicKeyName;
    static String encodingErrorMessage2;
    static String nullKeyMessage;

    /**
     * When z is true, it first runs itself once with false and then repeats the same assignments,
     * so either argument leaves the same values.
     */
    public static void initStrings5(boolean z) {
        if (z) initStrings5(false);
        optionalDataKey = decodeString("");
        publicKeyName = decodeString("");
        nullKeyMessage = decodeString("");
        encodingErrorMessage2 = decodeString("");
    }
    static {
        // Runs before any constructor, so the names are ready when the first instance reads a
        // TrackRef.
        initStrings5(false);
    }

    /** Public value. */
    public final byte[] publicValue;
    /** Optional mechanism data. */
    public final byte[] mechanismData;

    /**
     * Create a new asymmetric keys key request data instance with the specified
     * public value.
     *
     * @param publicValue public value.
     */
    public AsymmetricKeyRequestData(final byte[] publicValue) {
        super(DefaultKeyExchangeScheme.DEFAULT);

        // Rejects both a null array and a zero-length array, so publicValue always has at least
        // one byte on this path.
        if (publicValue == null || publicValue.length == 0) {
            throw new IllegalArgumentException(nullKeyMessage);
        }
        this.publicValue = publicValue;
        // Leaving this null makes KeyRequestData.toObject skip the optional mechanism-data field
        // when encoding.
        this.mechanismData = null;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AsymmetricKeyRequestData)) return false;
        final AsymmetricKeyRequestData that = (AsymmetricKeyRequestData)obj;
        // super.equals compares only the scheme. Arrays.equals treats two null mechanismData
        // arrays as equal.
        return super.equals(obj) &&
                Arrays.equals(this.publicValue, that.publicValue) &&
                Arrays.equals(this.mechanismData, that.mechanismData);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for a null array, so a missing mechanismData adds nothing to the
        // XOR.
        return super.hashCode()
                ^ Arrays.hashCode(this.publicValue)
                ^ Arrays.hashCode(this.mechanismData);
    }

    public AsymmetricKeyRequestData(final TrackRef articleView) throws MslEncodingException {
        super(DefaultKeyExchangeScheme.DEFAULT);
        try {
            // The public value is read with getBytes and the mechanism data with optBytes, under
            // the two decoded field names.
            this.publicValue = articleView.getBytes(publicKeyName);
            this.mechanismData = articleView.optBytes(optionalDataKey);
        } catch (final MslEncoderException e) {
            // Any encoder failure becomes an ENCODING_ERROR. Its details are formatted from the
            // message and the object that failed to parse.
            throw new MslEncodingException(ErrorCode.ENCODING_ERROR, ErrorOptionsKt.formatDetails(encodingErrorMessage2, articleView), e);
        }
    }
}
