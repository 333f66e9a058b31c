/*
 * Produces and stores the device identity. The constructor makes an EsnGenerator seeded with the
 * configured SDK key bytes. generate() then signs the generator's hash with a MAC and builds the
 * ESN from the tag strings, the sanitized esn2 and the sanitized MAC text. It also fills the
 * generator's other fields, saves values to preferences and adds the ESN to the logging context.
 * xorDecode supplies every static string and shares one lazily built table. Each generate call
 * overwrites the generator's fields and the stored preferences.
 */
package app.esn;

import android.content.Context;

import app.drm.WidevineDeviceProps;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Esn;
import com.netflix.mediaclient.Log;
import errors.ErrorOptionsKt;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.nfgsdk.internal.SdkConfigLoader;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EsnManager {
    static String suffixText;
    static String charsetName;
    static String esnSetLabel;
    static String dataLog;
    static String generatorLabel;
    static String eventTag;
    static String manufacturerLog;
    static String logTag;
    static String esnPrefKey;
    static String prefixText;
    static String errorLabel;
    static String esnStoreKey;
    static String macAlgorithm;
    static String packageLog;
    static String secretKey;

    public final Context context;
    public final EsnGenerator generator;

    // Lazily built table used by xorDecode
    public static char[] xorTable;

    static {
        initStrings(false);
    }

    /**
     * With recurse true, the assignments repeat with the same result. The static initializer
     * passes false.
     */
    public static void initStrings(boolean recurse) {
        if (recurse) {
            initStrings(false);
        }
        EsnManager.suffixText = EsnManager.xorDecode("");
        EsnManager.charsetName = EsnManager.xorDecode("");
        EsnManager.esnSetLabel = EsnManager.xorDecode("");
        EsnManager.dataLog = EsnManager.xorDecode("");
        EsnManager.generatorLabel = EsnManager.xorDecode("");
        EsnManager.eventTag = EsnManager.xorDecode("");
        EsnManager.manufacturerLog = EsnManager.xorDecode("");
        EsnManager.logTag = EsnManager.xorDecode("");
        EsnManager.esnPrefKey = EsnManager.xorDecode("");
        EsnManager.prefixText = EsnManager.xorDecode("");
        EsnManager.errorLabel = EsnManager.xorDecode("");
        EsnManager.esnStoreKey = EsnManager.xorDecode("");
        EsnManager.macAlgorithm = EsnManager.xorDecode("");
        EsnManager.packageLog = EsnManager.xorDecode("");
        EsnManager.secretKey = EsnManager.xorDecode("");
    }

    /**
     * Fills a static table of 32767 chars on first use. Each entry is derived from the previous
     * entry and its index. Each output character is the input character XORed with the table entry
     * at the same index, so inputs longer than 32767 characters would overrun the table.
     */
    public static String xorDecode(String encoded) {
        int index;
        int previous;
        int current;
        index = 0;
        if (xorTable == null) {
            xorTable = new char[32767];
            previous = 3;
            current = 0;
            while (current < 32767) {
                previous = (((previous ^ current) + previous) + 44) % 63;
                xorTable[current] = (char) previous;
                current = current + 1;
            }
        }
        char[] res = new char[encoded.length()];
        char[] input = encoded.toCharArray();

        while (index < encoded.length()) {
            // res starts zeroed, so += acts as plain assignment.
            res[index] += (char) (xorTable[index] ^ input[index]);
            index++;
        }

        return new String(res);
    }

    /**
     * context is assigned first because createGenerator reads it.
     */
    public EsnManager(Context ctx, int type, WidevineDeviceProps deviceProps) {
        this.context = ctx;
        this.generator = createGenerator(type, deviceProps);
    }

    public final EsnGenerator createGenerator(int type, WidevineDeviceProps deviceProps) {
        final byte[] secretBytes;

        // String.getBytes() here uses the platform default charset.
        secretBytes = SdkConfigLoader.getConfig(context.getApplicationContext()).getSdkKey().getBytes();
        return new EsnGenerator(secretBytes, type, deviceProps);
    }

    /**
     * Fills cdmId, data, esn, esnKeyHex, deviceName, esnHash and esnSuffix on the one generator
     * and returns that same instance.
     */
    public final EsnGenerator generate() {
        // Generate the CDM ID
        generator.cdmId = IdentityBase.sanitize(generator.esn2);

        // Data to be signed with the MAC
        generator.data = generator.hash;
        if (Log.debugEnabled) {
            Object[] args = new Object[]{ErrorOptionsKt.encodeBytes(generator.data)};
            Log.d(EsnManager.logTag, EsnManager.dataLog + args[0]);
            Log.d(EsnManager.logTag, EsnManager.generatorLabel);
        }
        String challengeResponse;
        try {
            Mac mac;

            SecretKeySpec secretKeySpec;

            mac = Mac.getInstance(EsnManager.macAlgorithm);

            // The key text is encoded with charsetName, and the same algorithm name is used for
            // both the key spec and the Mac.
            secretKeySpec = new SecretKeySpec(EsnManager.secretKey.getBytes(EsnManager.charsetName), EsnManager.macAlgorithm);

            mac.init(secretKeySpec);

            byte[] macResult = mac.doFinal(generator.data);

            challengeResponse = ErrorOptionsKt.encodeBytes(macResult);
        } catch (Throwable error) {
            challengeResponse = ErrorOptionsKt.encodeBytes(generator.data);

            Object[] args = new Object[]{error};

            Log.e(EsnManager.logTag, EsnManager.errorLabel, args);
        }

        // Sanitize the security challenge result;
        challengeResponse = IdentityBase.sanitize(challengeResponse);

        // Construct the "public" ESN token: encodes both cdmId & challengeResponse
        StringBuilder esnBuilder;
        String cdmIdField = generator.cdmId;

        esnBuilder = new StringBuilder();
        esnBuilder.append(IdentityBase.tagPrefix);
        esnBuilder.append(cdmIdField);
        esnBuilder.append(IdentityBase.tagSuffix);
        // ESN layout: tagPrefix, cdmId, tagSuffix, the character '0', then the sanitized MAC text.
        generator.esn = esnBuilder.append('0').append(challengeResponse).toString();

        // Log the ESN
        Object[] args = new Object[]{generator.esn};
        Log.d(EsnManager.logTag, EsnManager.esnSetLabel, args);
        // Serialized pair of the device property value and the MAC result
        generator.esnKeyHex = EsnKeyFormat.serialize(new EsnPair(generator.suffix, challengeResponse));
        // Device name from manufacturer and model
        generator.deviceName = IdentityBase.buildDeviceName();
        if (Log.debugEnabled) {
            Log.d(EsnManager.logTag, EsnManager.manufacturerLog + generator.deviceName + "");
        }
        // Build the ESN prefix
        StringBuilder fullEsnBuilder;
        // Mirrors the start of buildEsn, but uses tagPrefix and this class's prefixText and
        // suffixText.
        fullEsnBuilder = new StringBuilder(IdentityBase.tagPrefix);
        fullEsnBuilder.append(EsnManager.prefixText);

        // Append the type-specific prefix
        generator.appendTypePrefix(fullEsnBuilder);

        if (generator.formatVersion != 1) {
            // no suffix for other formats
        } else
            fullEsnBuilder.append(EsnManager.suffixText);

        generator.esnHash = fullEsnBuilder.toString();

        // Cut the prefix after its last marker
        if (generator.esnHash.endsWith("")) {
            int index = generator.esnHash.lastIndexOf("") + "".length();
            if (index > 0) {
                generator.esnHash = generator.esnHash.substring(0, index);
            }
        }
        // Keep the previously stored ESN, then store the new one
        generator.esnSuffix = PreferenceUtils.getString(context, EsnManager.esnPrefKey, null);
        // The previous stored value is read into esnSuffix before it is overwritten with the new
        // ESN.
        PreferenceUtils.putString(context, EsnManager.esnPrefKey, generator.esn);
        // Add the ESN to the logging context
        Logger.INSTANCE.addContext(new Esn(generator.esn));
        // Store the serialized key pair
        PreferenceUtils.getString(context, EsnManager.esnStoreKey, null);
        // Saves the serialized pair of the device property value and the MAC text.
        PreferenceUtils.putString(context, EsnManager.esnStoreKey, generator.esnKeyHex);
        Log.d(EsnManager.eventTag, EsnManager.packageLog, context.getPackageName(), generator.esn);
        return generator;
    }
}
