package com.netflix.mediaclient.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Standard base64 without line breaks. */
public final class Base64Util {
    private Base64Util() {}

    public static String encode(byte[] data) {
        return data == null ? null : Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return data == null ? null : Base64.getMimeDecoder().decode(data);
    }

    public static String encodeString(String data) {
        return data == null ? null : encode(data.getBytes(StandardCharsets.UTF_8));
    }
}
