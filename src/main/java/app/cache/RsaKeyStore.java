/*
 * Keeps named public keys that must parse as RSAPublicKey, restores them from preferences in the
 * constructor and writes the persisted set back as JSON. addPublicKey is the synchronized entry
 * point that persists a new key. Restored entries are copied back into encodedKeys, so the next
 * save rewrites them alongside new ones. Key text is Base64 of an X.509 encoding, parsed by a
 * KeyFactory picked from a string set at class load. context is cast to LoggingSessionManager for
 * preferences, and component is cast to PlatformAgent for the persist check.
 */
package app.cache;

import app.drm.license.LoggingSessionManager;
import app.drm.license.PlatformAgent;
import app.session.RelationshipFlatMap;

import com.netflix.mediaclient.util.StringUtils;

import codec.Base64Codec;
import codec.CodecRegistry;

import com.netflix.mediaclient.util.PreferenceUtils;
import com.unity3d.player.UnityPlayerActivity;

import json.JsonArray;
import json.JsonObject2;
import json.JsonTokenizer;

import token.CallbackSink;
import token.ChannelType;
import token.KeyInfo;
import token.MessageWrapper;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Set;

public final class RsaKeyStore implements RelationshipFlatMap {
    static {
        initStrings(false);
    }

    public final MessageWrapper component;
    public final CallbackSink context;
    public final KeyFactory keyFactory;
    /**
     * Maps each type name to its parsed RSA key; a later key under the same name replaces the
     * earlier one.
     */
    public final HashMap publicKeys = new HashMap();
    /**
     * Maps each type name to the Base64 text that saveKeys writes; it is filled by loadKeys and by
     * keys that pass the persist check.
     */
    public final HashMap encodedKeys = new HashMap();
    public final HashMap privateKeys = new HashMap();

    public RsaKeyStore(MessageWrapper messageWrapper, CallbackSink viewModelStore) {
        this.component = messageWrapper;
        this.context = viewModelStore;
        try {
            // keyAlgorithm is set by this point, since the static block ran initStrings; an
            // unavailable algorithm is rethrown as IllegalStateException carrying initErrorMsg.
            this.keyFactory = KeyFactory.getInstance(keyAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(initErrorMsg, e);
        }
        loadKeys();
    }

    /**
     * With reload true the false path runs first, and then every field is assigned again.
     */
    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }
        listKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue(""));
        parseErrorMsg = ProfileCache.decrypt(UnityPlayerActivity.adjustValue(""));
        storageKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue(""));
        notRsaError = ProfileCache.decrypt(UnityPlayerActivity.adjustValue(""));
        initErrorMsg = ProfileCache.decrypt(UnityPlayerActivity.adjustValue(""));
        keyAlgorithm = ProfileCache.decrypt(UnityPlayerActivity.adjustValue(""));
        valueKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue(""));
        nameKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue(""));
    }

    /**
     * While holding the store's lock, this parses and records the key, then saves it unless the
     * persist check excludes its type. A bad key throws IllegalArgumentException and changes
     * nothing.
     */
    public final synchronized void addPublicKey(String type, String keyBase64) {
        storePublicKey(type, keyBase64, true);
    }

    public final synchronized PrivateKey getPrivateKey(String type) {
        return (PrivateKey) this.privateKeys.get(type);
    }

    // Restores the persisted public keys; any failure leaves the store as it is.
    public final void loadKeys() {
        String fallback = UnityPlayerActivity.adjustValue("");
        try {
            String value = PreferenceUtils.getString(((LoggingSessionManager) this.context).config.context, storageKey, null);
            if (!StringUtils.isEmpty(value)) {
                JsonObject2 jsonObject = new JsonObject2(new JsonTokenizer(value));
                JsonArray jsonArray = jsonObject.optJsonArray(listKey);
                if (jsonArray == null) {
                    return;
                }
                // Each entry is parsed without persisting and then copied into encodedKeys, and
                // the copy happens only if parsing succeeded. The first bad entry ends the loop,
                // leaving earlier entries loaded and later ones skipped.
                for (int i = 0; i < jsonArray.items.size(); i++) {
                    JsonObject2 entry = jsonArray.optJsonObject(i);
                    String type = entry.optString(nameKey, fallback);
                    String keyBase64 = entry.optString(valueKey, fallback);
                    storePublicKey(type, keyBase64, false);
                    this.encodedKeys.put(type, keyBase64);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public final void storePublicKey(String type, String keyBase64, boolean persist) {
        // Decoding and the RSA check both precede any map change, so a rejected key leaves the
        // maps as they were.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(((Base64Codec) CodecRegistry.codec).decode(keyBase64));
        PublicKey publicKey;
        try {
            publicKey = this.keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(parseErrorMsg, e);
        }
        if (!(publicKey instanceof RSAPublicKey)) {
            throw new IllegalArgumentException(notRsaError);
        }
        this.publicKeys.put(type, publicKey);
        if (persist && !StringUtils.isEmpty(type) && !StringUtils.isEmpty(keyBase64)) {
            KeyInfo parsed = ((PlatformAgent) this.component).store.getKeyGuard().matchInfo(ChannelType.RSA);
            // A key named like the KeyKind of the guard's RSA KeyInfo stays out of encodedKeys and
            // the preferences. Save errors are swallowed, which leaves memory ahead of storage.
            if (parsed == null || !parsed.typeA.name().equals(type)) {
                this.encodedKeys.put(type, keyBase64);
                try {
                    saveKeys();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Serializes all of encodedKeys on every call, so restored and new keys are written together
     * under storageKey.
     */
    public final synchronized void saveKeys() {
        JsonObject2 jsonObject = new JsonObject2();
        JsonArray jsonArray = new JsonArray();
        for (String next : (Set<String>) this.encodedKeys.keySet()) {
            String encoded = (String) this.encodedKeys.get(next);
            JsonObject2 entry = new JsonObject2();
            // put takes the value first and the key second, mirroring the optString(nameKey) and
            // optString(valueKey) reads in loadKeys.
            entry.put((Object) next, nameKey);
            entry.put((Object) encoded, valueKey);
            jsonArray.items.add(entry);
        }
        jsonObject.put(jsonArray, listKey);
        String json = jsonObject.toString();
        PreferenceUtils.putString(((LoggingSessionManager) this.context).config.context, storageKey, json);
    }

    /**
     * Without initializers these keep the values the static block set through initStrings, even
     * though they are declared after it.
     */
    static String notRsaError;
    static String nameKey;
    static String listKey;
    static String keyAlgorithm;
    static String initErrorMsg;
    static String storageKey;
    static String valueKey;
    static String parseErrorMsg;
}
