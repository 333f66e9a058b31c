/*
 * A Gson model for one avatar url, plus a static XOR string decoder whose key table is built on
 * first use and kept in xorKey.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.annotations.SerializedName;

public class Avatar {
    /**
     * The first call fills xorKey with Short.MAX_VALUE chars from a running seed reduced mod 63.
     * Each input char is then XORed with the key char at the same index, so the input must not be
     * longer than the table.
     */
    public static String decrypt(String value) {
        if(xorKey == null) {
            xorKey = new char[Short.MAX_VALUE];
            int seed = 3;
            for(int x = 0; x < Short.MAX_VALUE; x++) {
                seed = (seed + (seed ^ x) + 37) % 63;
                xorKey[x] = (char) seed;
            }
        }
        char[] origKey = xorKey;
        char[] result = new char[value.length()];
        char[] encrypted = value.toCharArray();
        for(int x = 0; x < value.length(); x++) {
            result[x] |= (char) (encrypted[x] ^ origKey[x]);
        }
        return new String(result);
    }

    public static char[] xorKey;

    public Avatar() {
        super();
    }

    @SerializedName("url")
    public String url;
}
