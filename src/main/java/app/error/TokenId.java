/*
 * Identifies a token by both its Base64 text and its decoded bytes, and accepts either form and
 * derives the other. Both constructors reject a missing or empty result and throw
 * IllegalStateException with errorMessage.
 */
package app.error;

import text.ToStringHelper;

import auth.Base64Utils;
import com.netflix.mediaclient.util.StringUtils;

public final class TokenId {
    public final byte[] rawBytes;
    public final String value;
    static String prefixText;
    static String errorMessage;

    static {
        TokenId.initStrings(false);
    }

    public TokenId(String value) {
        super();
        // Blank text is rejected before any decoding is attempted.
        if(!StringUtils.isBlank(value)) {
            this.value = value;
            this.rawBytes = Base64Utils.decodeBase64(value);
            // validate runs after decoding, so text that decodes to null or zero bytes is rejected
            // too.
            this.validate();
            return;
        }

        throw new IllegalStateException(TokenId.errorMessage);
    }

    public TokenId(byte[] rawBytes) {
        super();
        this.rawBytes = rawBytes;
        // validate runs before encoding, so a null or empty array fails before Base64Utils is
        // called.
        this.validate();
        // The array is kept as passed, so later changes to the caller's array alter rawBytes but
        // not value.
        this.value = Base64Utils.encodeBase64(rawBytes);
    }

    public static void initStrings(boolean repeat) {
        if(repeat) {
            TokenId.initStrings(false);
        }

        TokenId.errorMessage = SecureToken.decode("");
        TokenId.prefixText = SecureToken.decode("");
    }

    public final void validate() {
        if(this.rawBytes == null) {
            throw new IllegalStateException(TokenId.errorMessage);
        }

        if(this.rawBytes.length <= 0) {
            throw new IllegalStateException(TokenId.errorMessage);
        }
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder(TokenId.prefixText);
        return ToStringHelper.wrap(builder, this.value, '}');
    }
}
