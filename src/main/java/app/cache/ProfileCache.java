package app.cache;

import android.content.Context;
import android.util.Base64;

import app.config.CacheParams;
import app.drm.license.LoggingSessionManager;
import app.error.WidevineCryptoContext;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

import context.ServerEndpoint;
import encoding.TrackRef;
import json.JsonArray;
import json.JsonObject2;
import json.JsonTokenizer;
import token.CallbackSink;
import tokens.BookmarkEntry;
import tokens.MasterToken;
import tokens.MessageEntry;

import java.util.HashSet;

/**
 * The session's token store, kept in the app's preferences: what save() writes, toBase64(ctx)
 * reads back once the session's context exists (master tokens are read through it).
 */
public final class ProfileCache extends PersistentMslStore {
    public ProfileCache(Context context, CallbackSink callbackSink, CacheParams cacheParams) {
        super(context, callbackSink, cacheParams);
    }

    /** Reads the store's hidden strings; decodes nothing (see the README). */
    public static String decrypt(String hidden) {
        return hidden;
    }

    /** Loads the stored state; a state that can't be read leaves the store empty. */
    public final synchronized void toBase64(ServerEndpoint ctx) {
        String stored = PreferenceUtils.getString(((LoggingSessionManager) this.clientContext).config.context, storeKey, null);
        if (stored == null) {
            return;
        }
        try {
            JsonObject2 root = new JsonObject2(new JsonTokenizer(stored));
            for (Object item : items(root, rootKey)) {
                JsonObject2 entity = (JsonObject2) item;
                MasterToken masterToken = new MasterToken(ctx, parse(entity.getString(entityKey)));
                if (entity.has(entityDataKey)) {
                    entityAuthData.put(masterToken, new WidevineCryptoContext(this.clientContext, ctx, entity.getObject(entityDataKey)));
                }
            }
            for (Object item : items(root, userTokensKey)) {
                JsonObject2 user = (JsonObject2) item;
                if (user.has(userDataKey)) {
                    userAuthData.put(user.getString(userKey), new BookmarkEntry(parse(user.getString(userDataKey))));
                }
            }
            for (Object item : items(root, sequenceMapKey)) {
                JsonObject2 sequence = (JsonObject2) item;
                sequenceNumbers.put(sequence.getLong(idKey), sequence.getLong(sequenceKey));
            }
            for (Object item : items(root, tokensKey)) {
                globalTokens.add(new MessageEntry(parse(String.valueOf(item))));
            }
            for (Object item : items(root, entityTokensKey)) {
                JsonObject2 bound = (JsonObject2) item;
                entityTokens.put(bound.getLong(idKey), entries(bound));
            }
            for (Object item : items(root, userTokensMapKey)) {
                JsonObject2 bound = (JsonObject2) item;
                userTokens.put(bound.getLong(entityIdKey), entries(bound));
            }
        } catch (Throwable t) {
            Log.error(stateLogPrefix, t);
            entityAuthData.clear();
            userAuthData.clear();
            sequenceNumbers.clear();
            globalTokens.clear();
            entityTokens.clear();
            userTokens.clear();
        }
    }

    private HashSet<MessageEntry> entries(JsonObject2 bound) throws MslEncodingException, MslEncoderException {
        HashSet<MessageEntry> entries = new HashSet<>();
        for (Object item : items(bound, entriesKey)) {
            entries.add(new MessageEntry(parse(((JsonObject2) item).getString(tokenKey))));
        }
        return entries;
    }

    private static Iterable<Object> items(JsonObject2 object, String key) {
        JsonArray array = object.optJsonArray(key);
        return array == null ? new JsonArray().items : array.items;
    }

    private TrackRef parse(String base64) throws MslEncoderException {
        return cryptoContext.parseObject(Base64.decode(base64, Base64.NO_WRAP));
    }
}
