/*
 * Builds a device identity string and the input bytes to be signed for it. The constructor sets
 * the format, type, property value and hash fields first, then calls buildEsn, which reads them.
 * buildEsn joins a fixed prefix, an optional type prefix and a format suffix with a five-character
 * manufacturer code, the cleaned device model and the device property value. EsnManager.generate
 * later reads esn2, hash and suffix, and reuses appendTypePrefix. The static label strings are
 * filled by initStrings in the static initializer, before any instance exists.
 */
package app.esn;

import android.os.Build;

import app.drm.WidevineDeviceProps;

import com.netflix.mediaclient.Log;
import errors.ErrorOptionsKt;

/**
 * Derives the ESN base string and the hash input bytes from the device properties.
 */
public final class EsnGenerator extends IdentityBase {
    /**
     * Only ever set to 1 by the constructor, so buildEsn and EsnManager.generate always take their
     * suffix branch.
     */
    public final int formatVersion;
    /**
     * The device byte property followed by the caller's bytes. EsnManager.generate signs this with
     * a MAC.
     */
    public final byte[] hash;
    public final String suffix;
    /**
     * Computed once by buildEsn during construction. EsnManager.generate sanitizes it into cdmId.
     */
    public final String esn2;
    /**
     * Selects the prefix in appendTypePrefix. Only the values 2, 3, 6, 7 and 8 add one.
     */
    public final int type;

    static String prefixType2;
    static String prefixType3;
    static String manufacturerLabel;
    static String logTag;
    static String nullInputLabel;
    static String emptyInputLabel;
    static String esnLabel;
    static String modelLabel;
    static String firstInputLabel;
    static String nonAlnumRegex;
    static String hashedLabel;
    static String suffixText;
    static String prefixText;
    static String prefixType8;
    static String secondInputLabel;
    static String padding;
    static String modelTruncLabel;
    static String prefixType6;
    static String manufacturerDebugLabel;
    static String prefixType7;

    static {
        initStrings(false);
    }

    /**
     * With recurse true, the same assignments run twice with the same result. The static
     * initializer passes false.
     */
    public static void initStrings(boolean recurse) {
        if (recurse) {
            initStrings(false);
        }
        EsnGenerator.prefixType3 = EsnManager.xorDecode("");
        EsnGenerator.esnLabel = EsnManager.xorDecode("");
        EsnGenerator.prefixType8 = EsnManager.xorDecode("");
        EsnGenerator.hashedLabel = EsnManager.xorDecode("");
        EsnGenerator.prefixText = EsnManager.xorDecode("");
        EsnGenerator.suffixText = EsnManager.xorDecode("");
        EsnGenerator.manufacturerDebugLabel = EsnManager.xorDecode("");
        EsnGenerator.prefixType6 = EsnManager.xorDecode("");
        EsnGenerator.padding = EsnManager.xorDecode("");
        EsnGenerator.firstInputLabel = EsnManager.xorDecode("");
        EsnGenerator.manufacturerLabel = EsnManager.xorDecode("");
        EsnGenerator.nonAlnumRegex = EsnManager.xorDecode("");
        EsnGenerator.nullInputLabel = EsnManager.xorDecode("");
        EsnGenerator.prefixType2 = EsnManager.xorDecode("");
        EsnGenerator.prefixType7 = EsnManager.xorDecode("");
        EsnGenerator.modelLabel = EsnManager.xorDecode("");
        EsnGenerator.emptyInputLabel = EsnManager.xorDecode("");
        EsnGenerator.secondInputLabel = EsnManager.xorDecode("");
        EsnGenerator.logTag = EsnManager.xorDecode("");
        EsnGenerator.modelTruncLabel = EsnManager.xorDecode("");
    }

    /**
     * Joins two arrays with arrayA first. A null arrayA throws IllegalStateException. A null
     * arrayB returns the arrayA instance itself rather than a new array.
     */
    public static byte[] concatArrays(byte[] arrayA, byte[] arrayB) {
        if (arrayA == null) {
            throw new IllegalStateException(nullInputLabel);
        }
        if (arrayB == null) {
            if (Log.debugEnabled) {
                Log.d(logTag, emptyInputLabel, arrayA.length, ErrorOptionsKt.encodeBytes(arrayA));
            }
            return arrayA;
        }
        Log.d(logTag, firstInputLabel, arrayA.length, ErrorOptionsKt.encodeBytes(arrayA));
        Log.d(logTag, secondInputLabel, arrayB.length, ErrorOptionsKt.encodeBytes(arrayB));
        // Example: inputs of 3 and 4 bytes give a 7-byte array, with A at indexes 0 to 2 and B at
        // 3 to 6.
        byte[] combined = new byte[arrayA.length + arrayB.length];
        System.arraycopy(arrayA, 0, combined, 0, arrayA.length);
        System.arraycopy(arrayB, 0, combined, arrayA.length, arrayB.length);
        if (Log.debugEnabled) {
            Log.d(logTag, hashedLabel, combined.length, ErrorOptionsKt.encodeBytes(combined));
        }
        return combined;
    }

    /**
     * Fields are assigned before buildEsn because it reads type, formatVersion and suffix.
     * deviceProps must be non-null. If bytesA is null, hash is the device's own byteProperty
     * array.
     */
    public EsnGenerator(byte[] bytesA, int formatType, WidevineDeviceProps deviceProps) {
        this.formatVersion = 1;
        this.suffix = deviceProps.propertyValue;
        this.type = formatType;
        this.hash = concatArrays(deviceProps.byteProperty, bytesA);
        this.esn2 = buildEsn();
    }

    /**
     * The same type mapping serves buildEsn here and the esnHash prefix in EsnManager.generate, so
     * a change to it affects both strings.
     */
    public final void appendTypePrefix(StringBuilder result) {
        String typePrefix;

        if (type == 2) {
            typePrefix = EsnGenerator.prefixType2;
        } else if (type == 3) {
            typePrefix = EsnGenerator.prefixType3;
        } else if (type == 6) {
            typePrefix = EsnGenerator.prefixType6;
        } else if (type == 7) {
            typePrefix = EsnGenerator.prefixType7;
        } else if (type == 8) {
            typePrefix = EsnGenerator.prefixType8;
        } else {
            // no prefix for other types
            return;
        }
        result.append(typePrefix);
    }

    /**
     * Result: prefixText, then the type prefix, then suffixText, then sanitize(manufacturer code +
     * model), then the raw suffix.
     */
    public final String buildEsn() {
        StringBuilder esnBuilder;

        String model;
        int maxModelLength;

        String rawEsn;
        String esnComponents;

        StringBuilder hashBuilderTemp;
        StringBuilder esnBuilderTemp;
        String deviceManufacturer;

        esnBuilder = new StringBuilder(EsnGenerator.prefixText);
        appendTypePrefix(esnBuilder);
        if (formatVersion == 1) {
            esnBuilder.append(EsnGenerator.suffixText);
        }
        
        if (Log.debugEnabled) {
            Log.d(EsnGenerator.logTag, EsnGenerator.manufacturerLabel + Build.MANUFACTURER);
            Log.d(EsnGenerator.logTag, EsnGenerator.modelLabel + Build.MODEL);
        }

        // Example: a 50-character model keeps only characters 0 to 44.
        maxModelLength = 45;
        model = Build.MODEL;
        if (model.length() > maxModelLength) {
            model = model.substring(0, maxModelLength);
            if (Log.debugEnabled) {
                Log.d(EsnGenerator.logTag, EsnGenerator.modelTruncLabel + model);
            }
        }

        hashBuilderTemp = new StringBuilder();

        deviceManufacturer = Build.MANUFACTURER;
        if (Log.debugEnabled) {
            Log.d(EsnGenerator.logTag, EsnGenerator.manufacturerDebugLabel + deviceManufacturer + "");
        }

        // Short manufacturer names are padded before the cut to five characters below.
        if (deviceManufacturer.length() < 5) {
            deviceManufacturer = deviceManufacturer + EsnGenerator.padding;
        }

        if (Log.debugEnabled) {
            Log.d(EsnGenerator.logTag, EsnGenerator.manufacturerDebugLabel + deviceManufacturer + "");
        }

        final int maxManufacturerLength = 5;
        // Example: "samsung" becomes "samsu".
        deviceManufacturer = deviceManufacturer.substring(0, maxManufacturerLength);

        if (Log.debugEnabled) {
            Log.d(EsnGenerator.logTag, EsnGenerator.manufacturerDebugLabel + deviceManufacturer + "");
        }

        String sanitizedDeviceManufacturer;
        String sanitizedDeviceModel;
        String combinedDeviceInfo;

        if (deviceManufacturer == null) {
            sanitizedDeviceManufacturer = "";
        } else {
            // Removes every match of nonAlnumRegex from the five-character code, so the code may
            // end up shorter than five characters.
            sanitizedDeviceManufacturer = deviceManufacturer.replaceAll(EsnGenerator.nonAlnumRegex, IdentityBase.emptyString);
        }

        if (Log.debugEnabled) {
            Log.d(EsnGenerator.logTag, EsnGenerator.manufacturerDebugLabel + sanitizedDeviceManufacturer + "");
        }

        if (model != null) {
            String s1;

            // The model is trimmed, then the same regex removal is applied.
            s1 = model.trim();
            sanitizedDeviceModel = s1.replaceAll(EsnGenerator.nonAlnumRegex, IdentityBase.emptyString);

            combinedDeviceInfo = hashBuilderTemp.append(sanitizedDeviceManufacturer).append(sanitizedDeviceModel).toString();

            if (Log.debugEnabled) {
                Log.d(EsnGenerator.logTag, EsnGenerator.esnLabel + combinedDeviceInfo);
            }

            esnComponents = combinedDeviceInfo;
        } else {
            sanitizedDeviceModel = "";

            combinedDeviceInfo = hashBuilderTemp.append(sanitizedDeviceManufacturer).append(sanitizedDeviceModel).toString();

            if (Log.debugEnabled) {
                Log.d(EsnGenerator.logTag, EsnGenerator.esnLabel + combinedDeviceInfo);
            }

            esnComponents = combinedDeviceInfo;
        }

        esnBuilderTemp = esnBuilder;

        // sanitize uppercases the text and turns any character outside A-Z, 0-9, '-' and '=' into
        // '='. Example: "samsuSM-G991B" becomes "SAMSUSM-G991B".
        esnBuilderTemp.append(IdentityBase.sanitize(esnComponents));
        esnBuilderTemp.append("");
        // The device property value is appended without sanitizing.
        esnBuilderTemp.append(suffix);

        rawEsn = esnBuilderTemp.toString();

        return rawEsn;
    }
}
