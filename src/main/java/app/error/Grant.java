/*
 * Pairs a key string with a MasterToken and a BookmarkEntry. toString formats them between static
 * labels decoded at class load.
 */
package app.error;

import tokens.BookmarkEntry;
import tokens.MasterToken;

public final class Grant {
    public final String key;
    public final MasterToken scope;
    public final BookmarkEntry claim;
    static String suffixText;
    static String middleText;
    static String prefixText;

    static {
        Grant.initStrings(false);
    }

    public Grant(String key, MasterToken scope, BookmarkEntry claim) {
        super();
        this.key = key;
        this.scope = scope;
        this.claim = claim;
    }

    public static void initStrings(boolean repeat) {
        if(repeat) {
            Grant.initStrings(false);
        }

        Grant.prefixText = SecureToken.decode("");
        Grant.middleText = SecureToken.decode("");
        Grant.suffixText = SecureToken.decode("");
    }

    public final String toString() {
        // suffixText follows the key and middleText follows the scope, so those labels appear in
        // that order. Null fields print as "null" through StringBuilder.append.
        return new StringBuilder(Grant.prefixText).append(this.key).append(Grant.suffixText).append(this.scope).append(Grant.middleText).append(this.claim).append('}').toString();
    }
}
