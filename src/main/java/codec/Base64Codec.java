package codec;

import auth.Base64Utils;

/** Base64 text of key and payload bytes. */
public final class Base64Codec {
    public byte[] decode(String text) {
        return Base64Utils.decodeBase64(text);
    }

    public String encode(byte[] data) {
        return Base64Utils.encodeBase64(data);
    }
}
