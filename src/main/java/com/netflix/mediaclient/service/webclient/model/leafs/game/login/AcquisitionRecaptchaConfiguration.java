/*
 * A Gson model for reCAPTCHA settings: a site key and a timeout in milliseconds, read from siteKey
 * and timeoutMs. Loading the class runs initStrings, which decodes the two toString labels with
 * this class's own decrypt. That is why decrypt builds its key table during class loading.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game.login;

import com.google.gson.annotations.SerializedName;

import app.ngp.util.AppQoeConfigFormatter;

public class AcquisitionRecaptchaConfiguration {
    static {
        initStrings(false);
    }

    static String timeoutLabel;
    static String siteKeyLabel;

    /**
     * With true, this first makes one nested call with false. Either way both labels end up
     * assigned.
     */
    public static void initStrings(boolean locked) {
        if (locked) initStrings(false);
        timeoutLabel = decrypt("");
        siteKeyLabel = decrypt("");
    }

    /**
     * This uses the same XOR scheme as Avatar.decrypt, but the seed step adds 109 instead of 37.
     * Its key table is therefore not Avatar's, and each class can only decode strings built for
     * its own table.
     */
    public static String decrypt(String value) {
        if(xorKey == null) {
            xorKey = new char[Short.MAX_VALUE];
            int seed = 3;
            for(int x = 0; x < Short.MAX_VALUE; x++) {
                seed = (seed + (seed ^ x) + 109) % 63;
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

    /**
     * It stays null until the first decrypt. Setting it back to null makes the next decrypt
     * rebuild it.
     */
    public static char[] xorKey;

    public AcquisitionRecaptchaConfiguration() {
    }

    @SerializedName("siteKey")
    public String siteKey;
    @SerializedName("timeoutMs")
    public int timeoutMs;

    @Override
    public final String toString() {
        // timeoutMs is not appended here. It goes to AppQoeConfigFormatter.format as an int,
        // together with the builder and the closing '}'.
        return AppQoeConfigFormatter.format(new StringBuilder(siteKeyLabel)
                        .append(siteKey)
                        .append(timeoutLabel)
                , timeoutMs, '}');
    }
}
