/*
 * Holds a name, value, parameter map, path and query, and renders them as one line in toString.
 * The separators and labels come from strings set by SecureToken.decode when the class loads.
 */
package app.error;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Envelope {
    public final String path;
    public final String value;
    public final Map params;
    public final String name;
    public final String query;
    static String prefixText;
    static String emptyMapText;
    static String pairSeparator;
    static String nameSeparator;
    static String firstSeparator;
    static String lastSuffix;
    static String mapSuffix;

    static {
        Envelope.initStrings(false);
    }

    /**
     * The map is stored as given, not copied, so later changes by the caller show up in toString.
     */
    public Envelope(String name, String value, HashMap params, String path, String query) {
        super();
        this.name = name;
        this.value = value;
        this.params = params;
        this.path = path;
        this.query = query;
    }

    public static void initStrings(boolean repeat) {
        if(repeat) {
            Envelope.initStrings(false);
        }

        Envelope.nameSeparator = SecureToken.decode("");
        Envelope.mapSuffix = SecureToken.decode("");
        Envelope.pairSeparator = SecureToken.decode("");
        Envelope.emptyMapText = SecureToken.decode("");
        Envelope.lastSuffix = SecureToken.decode("");
        Envelope.prefixText = SecureToken.decode("");
        Envelope.firstSeparator = SecureToken.decode("");
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder(Envelope.prefixText);
        builder.append(this.name).append(Envelope.firstSeparator).append(this.value).append(Envelope.nameSeparator);
        // A null or empty map prints emptyMapText instead of any pairs.
        if((this.params != null) && (this.params.size() >= 1)) {
            builder.append("");
            // This flag keeps a separator from being placed before the first pair. Example: {a=1,
            // b=2} renders a=1, pairSeparator, b=2, in whatever order the map's key set iterates.
            int first = 1;
            for(String key : (Set<String>) this.params.keySet()) {
                if(first != 0) {
                    first = 0;
                }
                else {
                    builder.append(Envelope.pairSeparator);
                }

                // Values must be Strings; any other type fails this cast with ClassCastException.
                builder.append(key).append('=').append((String) this.params.get(key));
            }

            builder.append("");
        }
        else {
            builder.append(Envelope.emptyMapText);
        }

        builder.append(Envelope.mapSuffix).append(this.path).append(Envelope.lastSuffix).append(this.query).append("");
        return builder.toString();
    }
}
