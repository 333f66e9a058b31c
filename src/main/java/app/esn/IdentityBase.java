/*
 * Holds the shared identity fields and two helpers. The mutable public fields are filled by
 * EsnManager.generate, and getEsn returns one of them. buildDeviceName makes a length-limited
 * "manufacturer model" text from Build values. sanitize maps text to an uppercase form with a
 * restricted set of characters.
 */
package app.esn;

import android.os.Build;

import java.util.Locale;

import storage.Constants;

public abstract class IdentityBase implements EsnSource {
    public static final String emptyString;
    public static final String tagPrefix;
    public static final String tagSuffix;
    public String esn;
    public byte[] data;
    public String esnKeyHex;
    public String esnSuffix;
    public String cdmId;
    public String deviceName;
    public String esnHash;

    public final String getEsn() {
        return this.esn;
    }

    static {
        tagPrefix = Constants.esnPrefix;
        tagSuffix = "";
        emptyString = "";
    }

    /**
     * The manufacturer takes at most 10 characters, and the model fills at most 31 minus the
     * manufacturer's length. Example: "samsung" (7 characters) leaves 24 characters for the model.
     * A blank manufacturer counts as 0, so the model can take all 31.
     */
    public static String buildDeviceName() {
        StringBuilder nameBuilder = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        int manufacturerLength = 0;
        String truncatedManufacturer;

        // Process manufacturer (max 10 chars)
        if (manufacturer != null && !"".equals(manufacturer.trim())) {
            if (manufacturer.length() <= 10) {
                manufacturerLength = manufacturer.length();
                truncatedManufacturer = manufacturer;
            } else {
                manufacturerLength = 10;
                truncatedManufacturer = manufacturer.substring(0, 10);
            }
            nameBuilder.append(truncatedManufacturer);
        } else {
            nameBuilder.append(EsnManager.xorDecode(""));
        }

        nameBuilder.append("");

// Process model (max 31 chars total, accounting for manufacturer)
        if (model == null || "".equals(model.trim())) {
            nameBuilder.append(EsnManager.xorDecode(""));
        } else {
            int remainingLength;
            String truncatedModel;
            remainingLength = 31 - manufacturerLength;
            if (model.length() <= remainingLength) {
                nameBuilder.append(model);
            } else {
                truncatedModel = model.substring(0, remainingLength);
                nameBuilder.append(truncatedModel);
            }
        }
        return nameBuilder.toString();
    }

    /**
     * Null or blank input gives "". Uppercasing uses Locale.ENGLISH so the result does not depend
     * on the device locale. Example: "sm g991b" becomes "SM=G991B", because the space is replaced
     * by '='.
     */
    public static String sanitize(String esn) {
        String token;
        StringBuilder outputBuilder;
        int index;
        String result;

        String upperEsn;
        char c;

        if (esn == null || "".equals(esn.trim())) {
            token = "";
        } else {
            upperEsn = esn.toUpperCase(Locale.ENGLISH);
            outputBuilder = new StringBuilder();

            for (index = 0; index < upperEsn.length(); index++) {
                c = upperEsn.charAt(index);

                // Valid characters: A-Z, 0-9, '-', and '='
                if ((c >= 'A' && c <= 'Z') ||
                        (c >= '0' && c <= '9') ||
                        c == '-' ||
                        c == '=') {
                    outputBuilder.append(c);
                } else {
                    outputBuilder.append('=');
                }
            }
            result = outputBuilder.toString();
            token = result;
        }
        return token;
    }
}
