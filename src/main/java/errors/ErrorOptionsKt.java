package errors;

import java.util.Base64;

/** Byte and message formatting for error and log text. */
public final class ErrorOptionsKt {
    private ErrorOptionsKt() {}

    public static String encodeBytes(byte[] data) {
        return data == null ? null : Base64.getEncoder().encodeToString(data);
    }

    public static String toHexString(byte[] data) {
        if (data == null) return null;
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    public static String formatDetails(String message, Object detail) {
        return detail == null ? message : message + " " + detail;
    }
}
