package auth;

import encoding.EncodingFormat;
import token.MessageWrapper;

/** Small helpers the message layer's requests share. */
public final class ResponseUtils {
    private ResponseUtils() {
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The format messages to and from the client's server are encoded in. */
    public static EncodingFormat defaultResult(MessageWrapper clientContext) {
        return EncodingFormat.JSON;
    }
}
