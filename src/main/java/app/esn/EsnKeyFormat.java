/*
 * Turns an EsnPair into text by joining three fixed key labels with the pair's two values and
 * separators. PATTERN is compiled from the same labels.
 */
package app.esn;

import java.util.regex.Pattern;

abstract class EsnKeyFormat {
    private static final Pattern PATTERN;
    private static String separator;
    private static String widevineKey;
    private static String systemIdKey;
    private static String deviceIdKey;
    static {
        EsnKeyFormat.separator = "";
        EsnKeyFormat.widevineKey = "isWidevine";
        EsnKeyFormat.systemIdKey = "systemId";
        EsnKeyFormat.deviceIdKey = "deviceId";
        PATTERN = Pattern.compile(EsnKeyFormat.widevineKey + EsnManager.xorDecode("") + EsnKeyFormat.separator + EsnKeyFormat.systemIdKey + EsnManager.xorDecode("") + EsnKeyFormat.separator + EsnKeyFormat.deviceIdKey + EsnManager.xorDecode(""));

    }
    /**
     * Reads the pair's fields directly. A null field is written as "null" by StringBuilder.append.
     */
    public static String serialize(EsnPair pair) {
        return new StringBuilder().append(EsnKeyFormat.widevineKey) .append(EsnManager.xorDecode("")).append(EsnKeyFormat.separator).append(EsnKeyFormat.systemIdKey).append("").append( pair.systemId).append(EsnKeyFormat.separator). append(EsnKeyFormat.deviceIdKey). append("").append( pair.deviceId).toString();
    }

}
