/*
 * Holds a channel type, a label and a key kind, and toString renders them between static text
 * pieces. Those pieces are set at class load by initStrings, each taken from adjustValue and
 * passed through KeyGuard.decodeString.
 */
package token;

import com.unity3d.player.UnityPlayerActivity;

public final class KeyInfo {
    static {
        initStrings(false);
    }

    public final ChannelType typeB;
    public final String label;
    public final KeyKind typeA;

    public KeyInfo(ChannelType typeB, String label, KeyKind typeA) {
        this.typeB = typeB;
        this.label = label;
        this.typeA = typeA;
    }

    /**
     * With reload true the false path runs first, so every piece is assigned twice.
     */
    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }
        suffix = KeyGuard.decodeString(UnityPlayerActivity.adjustValue(""));
        aLabel = KeyGuard.decodeString(UnityPlayerActivity.adjustValue(""));
        bSuffix = KeyGuard.decodeString(UnityPlayerActivity.adjustValue(""));
        separator = KeyGuard.decodeString(UnityPlayerActivity.adjustValue(""));
        bLabel = KeyGuard.decodeString(UnityPlayerActivity.adjustValue(""));
        cLabel = KeyGuard.decodeString(UnityPlayerActivity.adjustValue(""));
        prefix = KeyGuard.decodeString(UnityPlayerActivity.adjustValue(""));
    }

    @Override
    public final String toString() {

        // The parts are joined in this order: prefix, aLabel, the typeA name, separator, bLabel,
        // the typeB name, bSuffix, cLabel, label, separator, suffix. A null typeA or typeB throws
        // NullPointerException.
        return new StringBuffer(prefix).append(new StringBuilder(aLabel).append(typeA.name()).append(separator).toString()).append(new StringBuilder(bLabel).append(typeB.name()).append(bSuffix).toString()).append(new StringBuilder(cLabel).append(label).append(separator).toString()).append(suffix).toString();
    }

    static String suffix;
    static String aLabel;
    static String bSuffix;
    static String separator;
    static String bLabel;
    static String cLabel;
    static String prefix;
}
