/*
 * Keeps message-layer security state in memory and writes it as one JSON string to shared
 * preferences after most changes. Master tokens map to entity authentication data, user
 * identifiers map to user tokens (BookmarkEntry), and master token serials map to sequence
 * numbers. Service tokens (MessageEntry) live in three pools: unbound, grouped by master token
 * serial, and grouped by user token serial. Most entry points are synchronized, change the maps,
 * then call save, which rebuilds the whole snapshot from current state. Removing a master token
 * releases its DRM keys and, unless another stored token shares its serial, also drops its
 * sequence number, bound user data and bound service tokens.
 */
package app.cache;

import android.content.Context;

import app.drm.BaseDrmRequest;
import app.drm.license.LoggingSessionManager;
import app.drm.license.MslCryptoWrapper;
import app.drm2.MediaDrmWrapper;
import app.error.ErrorCode;
import app.error.Grant;
import app.error.SecureToken;
import app.error.WidevineCryptoContext;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ByteUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;
import com.unity3d.player.UnityPlayerActivity;

import json.JsonArray;
import json.JsonObject2;

import auth.Base642;
import auth.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import token.CallbackSink;

import encoding.CryptoContext;
import encoding.Encodable;
import encoding.EncodingFormat;

import tokens.BookmarkEntry;
import tokens.MasterToken;
import tokens.MessageEntry;

import store.MslStore;

import crypto.EntityAuthenticationData;

public class PersistentMslStore implements MslStore {
    /**
     * These static strings are filled by initStrings when the class loads; they serve as exception
     * and log messages and as the JSON keys that save writes.
     */
    static String charsetName;
    static String entriesKey;
    static String entityDataKey;
    static String entityIdKey;
    static String entityKey;
    static String entityTokensKey;
    static String exceptionSuffix;
    static String idKey;
    static String logExceptionMessage;
    static String logInfoMessage;
    static String logMessage;
    static String logoutAction;
    static String missingEntityMessage;
    static String missingTokenMessage;
    static String negativeLengthMessage;
    static String nullDataMessage;
    static String outOfRangeFormat;
    static String providerNullMessage;
    static String removeEntityFailedMessage;
    static String removeFailedMessage;
    static String rootKey;
    static String separator;
    static String sequenceKey;
    static String sequenceMapKey;
    static String sequenceOverflowMessage;
    static String stateLogPrefix;
    static String storeKey;
    static String tokenKey;
    static String tokensKey;
    static String unexpectedTypeMessage;
    static String userDataKey;
    static String userKey;
    static String userMismatchMessage;
    static String userTokensKey;
    static String userTokensMapKey;
    static String contextNullMessage;
    /**
     * Always cast to LoggingSessionManager where used: it supplies the user agent, the preferences
     * context used by save, and error reporting.
     */
    public final CallbackSink clientContext;
    /**
     * Passed to toEncoding in toBase64, so every token written by save is encoded with this
     * context.
     */
    public final CryptoContext cryptoContext;
    /**
     * Set by onEntityRemoved, read by getCurrentUser and cleared by clearCurrentUser; save never
     * writes it.
     */
    public Grant currentUser;
    /**
     * Keys are MasterToken objects, and this key set is the list of known master tokens that every
     * binding check in this class consults.
     */
    public final ConcurrentHashMap entityAuthData = new ConcurrentHashMap();
    /**
     * Keyed by user id string; ConcurrentHashMap rejects null keys, so a null id cannot be stored
     * here.
     */
    public final ConcurrentHashMap userAuthData = new ConcurrentHashMap();
    /**
     * Keyed by master token serial as a Long, so master tokens that share a serial share one
     * counter.
     */
    public final ConcurrentHashMap sequenceNumbers = new ConcurrentHashMap();
    /**
     * Holds service tokens bound to neither a master nor a user token; it is a plain HashSet, so
     * it relies on the synchronized methods that touch it.
     */
    public final HashSet globalTokens = newTokenSet();
    /**
     * Master token serial to the set of service tokens bound to that master; entries bound to a
     * user token as well also appear in userTokens.
     */
    public final ConcurrentHashMap entityTokens = new ConcurrentHashMap();
    /**
     * User token serial to the set of service tokens bound to that user token.
     */
    public final ConcurrentHashMap userTokens = new ConcurrentHashMap();

    static {
        // Runs once at class load, so every string field is set before any instance can throw or
        // save.
        initStrings(false);
    }

    /**
     * The context is only checked for null and not kept; save gets its preferences context from
     * clientContext. Nothing is read from preferences here, so a new store starts with empty maps.
     */
    public PersistentMslStore(Context context, CallbackSink callbackSink, CryptoContext cryptoContext) {
        if (context == null) {
            throw new IllegalArgumentException(contextNullMessage);
        }
        if (callbackSink == null) {
            throw new IllegalArgumentException(providerNullMessage);
        }
        this.clientContext = callbackSink;
        this.cryptoContext = cryptoContext;
    }

    public static HashSet newTokenSet() {
        return new HashSet();
    }

    /**
     * Removes service tokens matching a name and bindings, returning true if any was removed so
     * the caller can decide whether to save. The case is chosen by which arguments are non-null;
     * with all three null no branch runs and it returns false. It is not synchronized; its callers
     * in this class run under the store lock.
     */
    public final boolean removeMatchingTokens(String str, MasterToken masterToken, BookmarkEntry bookmarkEntry) throws MslException {
        String.valueOf(masterToken);
        String.valueOf(bookmarkEntry);
        // A user token bound to another master token is rejected before anything is removed.
        // Example: a user token bound to serial 7 with a master token of serial 9 throws, naming
        // both serials in the message.
        if (bookmarkEntry != null && masterToken != null && !bookmarkEntry.isBoundTo(masterToken)) {
            throw new MslException(ErrorCode.USER_TOKEN_MASTER_TOKEN_MISMATCH, userMismatchMessage + bookmarkEntry.masterTokenSerialNumber + separator + masterToken.serialNumber);
        }
        boolean z = false;
        // Name-only case: every pool is scanned and each entry with that name is removed whatever
        // its bindings.
        if (str != null && masterToken == null && bookmarkEntry == null) {
            Iterator it = this.globalTokens.iterator();
            while (it.hasNext()) {
                if (((MessageEntry) it.next()).name.equals(str)) {
                    it.remove();
                    z = true;
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) this.entityTokens.entrySet()) {
                Object key = entry.getKey();
                Set hashSet = (Set) entry.getValue();
                Iterator it2 = hashSet.iterator();
                while (it2.hasNext()) {
                    if (((MessageEntry) it2.next()).name.equals(str)) {
                        it2.remove();
                        z = true;
                    }
                }
                // An emptied group is dropped from the map so lookups see null instead of an empty
                // set and save writes no empty group. Changing the map inside its own entrySet
                // loop works because ConcurrentHashMap iterators tolerate concurrent changes.
                if (hashSet.size() > 0) {
                    this.entityTokens.put(key, hashSet);
                } else {
                    this.entityTokens.remove(key);
                }
            }
            for (Map.Entry entry2 : (Set<Map.Entry>) this.userTokens.entrySet()) {
                Object key2 = entry2.getKey();
                Set hashSet2 = (Set) entry2.getValue();
                Iterator it3 = hashSet2.iterator();
                while (it3.hasNext()) {
                    if (((MessageEntry) it3.next()).name.equals(str)) {
                        it3.remove();
                        z = true;
                    }
                }
                if (hashSet2.size() > 0) {
                    this.userTokens.put(key2, hashSet2);
                } else {
                    this.userTokens.remove(key2);
                }
            }
        } else if (masterToken != null && bookmarkEntry == null) {
            Set hashSet3 = (Set) this.entityTokens.get(Long.valueOf(masterToken.serialNumber));
            if (hashSet3 != null) {
                Iterator it4 = hashSet3.iterator();
                while (it4.hasNext()) {
                    MessageEntry messageEntry = (MessageEntry) it4.next();
                    if (str == null || messageEntry.name.equals(str)) {
                        it4.remove();
                        z = true;
                    }
                }
            }
            // Entries in the user pool that are also bound to this master token are removed too,
            // since they belong to it as well.
            for (Map.Entry entry3 : (Set<Map.Entry>) this.userTokens.entrySet()) {
                Object key3 = entry3.getKey();
                Set hashSet4 = (Set) entry3.getValue();
                Iterator it5 = hashSet4.iterator();
                while (it5.hasNext()) {
                    MessageEntry messageEntry2 = (MessageEntry) it5.next();
                    if ((str == null || messageEntry2.name.equals(str)) && messageEntry2.isBoundToMasterToken(masterToken)) {
                        it5.remove();
                        z = true;
                    }
                }
                if (hashSet4.size() > 0) {
                    this.userTokens.put(key3, hashSet4);
                } else {
                    this.userTokens.remove(key3);
                }
            }
        } else if (bookmarkEntry != null) {
            Set hashSet5 = (Set) this.userTokens.get(Long.valueOf(bookmarkEntry.serialNumber));
            if (hashSet5 != null) {
                Iterator it6 = hashSet5.iterator();
                while (it6.hasNext()) {
                    MessageEntry messageEntry3 = (MessageEntry) it6.next();
                    if ((str == null || messageEntry3.name.equals(str)) && (masterToken == null || messageEntry3.isBoundToMasterToken(masterToken))) {
                        it6.remove();
                        z = true;
                    }
                }
                if (hashSet5.size() > 0) {
                    this.userTokens.put(Long.valueOf(bookmarkEntry.serialNumber), hashSet5);
                } else {
                    this.userTokens.remove(Long.valueOf(bookmarkEntry.serialNumber));
                }
            }
            // The master group is found through the serial the user token records, so this works
            // without a master token argument; only entries also bound to this user token go,
            // leaving tokens bound to the master alone.
            Set hashSet6 = (Set) this.entityTokens.get(Long.valueOf(bookmarkEntry.masterTokenSerialNumber));
            if (hashSet6 != null) {
                Iterator it7 = hashSet6.iterator();
                while (it7.hasNext()) {
                    MessageEntry messageEntry4 = (MessageEntry) it7.next();
                    if ((str == null || messageEntry4.name.equals(str)) && ((masterToken == null || messageEntry4.isBoundToMasterToken(masterToken)) && messageEntry4.isBoundToUserIdToken(bookmarkEntry))) {
                        it7.remove();
                        z = true;
                    }
                }
                if (hashSet6.size() > 0) {
                    this.entityTokens.put(Long.valueOf(bookmarkEntry.masterTokenSerialNumber), hashSet6);
                } else {
                    this.entityTokens.remove(Long.valueOf(bookmarkEntry.masterTokenSerialNumber));
                }
            }
        }
        return z;
    }

    @Override
    public final synchronized void addTokens(HashSet hashSet) throws MslException {
        if (hashSet.size() <= 0) {
            return;
        }
        // Every bound token must refer to a stored master token or user token.
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            MessageEntry messageEntry = (MessageEntry) it.next();
            // A master-bound entry must be bound to one of the keys in entityAuthData, or
            // SERVICE_TOKEN_MASTER_TOKEN_NOT_FOUND is thrown.
            if (messageEntry.isMasterTokenBound()) {
                Iterator it2 = this.entityAuthData.keySet().iterator();
                boolean z = false;
                while (true) {
                    if (it2.hasNext()) {
                        MasterToken masterToken = (MasterToken) it2.next();
                        if (messageEntry.isBoundToMasterToken(masterToken)) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!z) {
                    throw new MslException(ErrorCode.SERVICE_TOKEN_MASTER_TOKEN_NOT_FOUND, missingEntityMessage + messageEntry.masterTokenSerialNumber);
                }
            }
            // A user-bound entry must be bound to some user token currently stored in
            // userAuthData.
            if (messageEntry.isUserIdTokenBound()) {
                boolean z2 = false;
                Iterator it3 = this.userAuthData.values().iterator();
                while (it3.hasNext()) {
                    if (messageEntry.isBoundToUserIdToken((BookmarkEntry) it3.next())) {
                        z2 = true;
                    }
                }
                if (!z2) {
                    throw new MslException(ErrorCode.SERVICE_TOKEN_USER_TOKEN_NOT_FOUND, missingTokenMessage + messageEntry.userIdTokenSerialNumber);
                }
            }
        }
        boolean z3 = false;
        Iterator it4 = hashSet.iterator();
        while (it4.hasNext()) {
            MessageEntry messageEntry2 = (MessageEntry) it4.next();
            boolean added;
            // Both serials equal to -1 marks an unbound token, which goes to the global pool.
            if (messageEntry2.masterTokenSerialNumber == -1 && messageEntry2.userIdTokenSerialNumber == -1) {
                HashSet hashSet3 = this.globalTokens;
                // Removing first replaces an equal existing entry with the new object, since
                // HashSet.add keeps the old element when an equal one exists; after the removal
                // add always returns true.
                hashSet3.remove(messageEntry2);
                added = hashSet3.add(messageEntry2);
            } else {
                if (messageEntry2.isMasterTokenBound()) {
                    Set hashSet4 = (Set) this.entityTokens.get(Long.valueOf(messageEntry2.masterTokenSerialNumber));
                    // Groups are created on first use and keyed by the serial, not the MasterToken
                    // object.
                    if (hashSet4 == null) {
                        hashSet4 = new HashSet();
                        this.entityTokens.put(Long.valueOf(messageEntry2.masterTokenSerialNumber), hashSet4);
                    }
                    hashSet4.remove(messageEntry2);
                    added = hashSet4.add(messageEntry2);
                } else {
                    added = false;
                }
                // An entry bound to both tokens is stored in the master group and the user group;
                // getTokensFor and removeMatchingTokens rely on finding it in both.
                if (messageEntry2.isUserIdTokenBound()) {
                    Set hashSet5 = (Set) this.userTokens.get(Long.valueOf(messageEntry2.userIdTokenSerialNumber));
                    if (hashSet5 == null) {
                        hashSet5 = new HashSet();
                        this.userTokens.put(Long.valueOf(messageEntry2.userIdTokenSerialNumber), hashSet5);
                    }
                    hashSet5.remove(messageEntry2);
                    added = hashSet5.add(messageEntry2);
                }
            }
            z3 |= added;
        }
        // One save for the whole batch instead of one per entry.
        if (z3) {
            save();
        }
    }

    @Override
    public final synchronized void deleteTokens(String str, MasterToken masterToken, BookmarkEntry bookmarkEntry) throws MslException {
        if (removeMatchingTokens(str, masterToken, bookmarkEntry)) {
            save();
        }
    }

    @Override
    public final synchronized void setEntityData(MasterToken masterToken, EntityAuthenticationData entityAuthenticationData) {
        if (entityAuthenticationData == null) {
            String.valueOf(masterToken);
            removeEntityData(masterToken);
            return;
        }
        entityAuthenticationData.toString();
        String.valueOf(masterToken);
        this.entityAuthData.put(masterToken, entityAuthenticationData);
        save();
    }

    @Override
    public final synchronized void setUserAuthData(String str, BookmarkEntry bookmarkEntry) throws MslException {
        boolean z = false;
        Iterator it = this.entityAuthData.keySet().iterator();
        while (true) {
            if (it.hasNext()) {
                MasterToken masterToken = (MasterToken) it.next();
                if (bookmarkEntry.isBoundTo(masterToken)) {
                    z = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (!z) {
            throw new MslException(ErrorCode.USER_TOKEN_MASTER_TOKEN_NOT_FOUND, userMismatchMessage + bookmarkEntry.masterTokenSerialNumber);
        }
        BookmarkEntry bookmarkEntry2 = (BookmarkEntry) this.userAuthData.get(str);
        String.valueOf(bookmarkEntry2);
        String.valueOf(bookmarkEntry);
        this.userAuthData.put(str, bookmarkEntry);
        if (bookmarkEntry2 == null || !bookmarkEntry2.equals(bookmarkEntry)) {
            save();
        }
    }

    @Override
    public final synchronized void removeUserAuthData(BookmarkEntry bookmarkEntry) {
        removeUserData(bookmarkEntry);
        save();
    }

    @Override
    public final synchronized Set getTokensFor(MasterToken masterToken, BookmarkEntry bookmarkEntry) {
        try {
            if (bookmarkEntry != null) {
                if (masterToken == null) {
                    throw new MslException(ErrorCode.MASTER_TOKEN_MISSING);
                }
                if (!bookmarkEntry.isBoundTo(masterToken)) {
                    throw new MslException(ErrorCode.USER_TOKEN_MASTER_TOKEN_MISMATCH, userMismatchMessage + bookmarkEntry.masterTokenSerialNumber + separator + masterToken.serialNumber);
                }
            }
            // A fresh set is returned, so callers adding or removing from it do not change the
            // store's pools.
            HashSet hashSet = new HashSet();
            hashSet.addAll(this.globalTokens);
            if (masterToken != null) {
                Set hashSet2 = (Set) this.entityTokens.get(Long.valueOf(masterToken.serialNumber));
                if (hashSet2 != null) {
                    Iterator it = hashSet2.iterator();
                    while (it.hasNext()) {
                        MessageEntry messageEntry = (MessageEntry) it.next();
                        // User-bound entries are skipped here; they are included only through the
                        // user group, when their user token is passed.
                        if (!messageEntry.isUserIdTokenBound()) {
                            hashSet.add(messageEntry);
                        }
                    }
                }
            }
            if (bookmarkEntry != null) {
                Set hashSet3 = (Set) this.userTokens.get(Long.valueOf(bookmarkEntry.serialNumber));
                if (hashSet3 != null) {
                    Iterator it2 = hashSet3.iterator();
                    while (it2.hasNext()) {
                        MessageEntry messageEntry2 = (MessageEntry) it2.next();
                        if (messageEntry2.isBoundToMasterToken(masterToken)) {
                            hashSet.add(messageEntry2);
                        }
                    }
                }
            }
            return hashSet;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final synchronized long nextSequenceNumber(MasterToken masterToken) {
        long j;
        Long l;
        long j2 = 0;
        long longValue = masterToken.serialNumber;
        Long l2 = (Long) this.sequenceNumbers.get(Long.valueOf(longValue));
        if (l2 != null) {
            j = l2.longValue();
        } else {
            j = 0;
        }
        // Values outside 0 to 2^53 throw MslInternalException and nothing is stored or saved.
        if (j >= 0 && j <= 9007199254740992L) {
            // Wraps back to zero once the largest allowed value is reached.
            if (j != 9007199254740992L) {
                j2 = 1 + j;
                l = Long.valueOf(j2);
            } else {
                // j2 is still 0 here, so the value returned equals the stored 0.
                l = Long.valueOf(0);
            }
            this.sequenceNumbers.put(Long.valueOf(longValue), l);
            save();
            return j2;
        }
        throw new MslInternalException(sequenceOverflowMessage + j + exceptionSuffix);
    }

    @Override
    public final synchronized EntityAuthenticationData getEntityData(MasterToken masterToken) {
        return (EntityAuthenticationData) this.entityAuthData.get(masterToken);
    }

    @Override
    public final synchronized void removeEntityData(MasterToken masterToken) {
        onEntityRemoved(masterToken);
        save();
    }

    public final synchronized void clearCurrentUser() {
        this.currentUser = null;
    }

    /**
     * Values are copied to a list first because removeUserData removes from userAuthData; each
     * removal also drops that user's service tokens, and one save follows.
     */
    public final synchronized void removeAllUserData() {
        Iterator it = new ArrayList(this.userAuthData.values()).iterator();
        while (it.hasNext()) {
            removeUserData((BookmarkEntry) it.next());
        }
        Integer.valueOf(this.userAuthData.size());
        save();
    }

    @Override
    public final BookmarkEntry getUserAuthData(String str) {
        BookmarkEntry bookmarkEntry;
        if (str != null) {
            bookmarkEntry = (BookmarkEntry) this.userAuthData.get(str);
        } else {
            bookmarkEntry = null;
        }
        return bookmarkEntry;
    }

    public final synchronized void reset() {
        // Clears entity data, sequence numbers, user data and both bound-token pools, then saves
        // the emptied state; globalTokens and currentUser are left as they are.
        this.entityAuthData.clear();
        this.sequenceNumbers.clear();
        this.userAuthData.clear();
        this.userTokens.clear();
        this.entityTokens.clear();
        save();
    }

    // Returns the newest stored master token.
    @Override
    public final synchronized MasterToken findCompatibleEntity() {
        // Returns null when no master token is stored; otherwise each key is compared with
        // isNewerThan against the best found so far.
        MasterToken masterToken = null;
        Iterator it2 = this.entityAuthData.keySet().iterator();
        while (it2.hasNext()) {
            MasterToken masterToken2 = (MasterToken) it2.next();
            if (masterToken == null || masterToken2.isNewerThan(masterToken)) {
                masterToken = masterToken2;
            }
        }
        return masterToken;
    }

    public final synchronized Grant getCurrentUser() {
        return this.currentUser;
    }

    /**
     * First refreshes currentUser from the user agent, then removes the master token's data,
     * closes its DRM session, releases its keys and cascades to data keyed by its serial. If no
     * data was stored for the token, it reports an error through clientContext instead.
     */
    public final void onEntityRemoved(MasterToken masterToken) {
        String.valueOf(masterToken);
        synchronized (this) {
            String currentProfileGuid = ((LoggingSessionManager) this.clientContext).userAgent.getCurrentProfileGuid();
            // A null user id makes getUserAuthData return null, which leads to the logout branch
            // when no current user is set.
            String userId = ((LoggingSessionManager) this.clientContext).userAgent.getMSLUserCredentialRegistry().getUserId();
            if (currentProfileGuid != null) {
                currentProfileGuid.equals(userId);
            }
            BookmarkEntry userAuthData = getUserAuthData(userId);
            if (userAuthData != null) {
                // findCompatibleEntity runs before the removal below, so the Grant can hold the
                // very master token being removed.
                this.currentUser = new Grant(userId, findCompatibleEntity(), userAuthData);
            } else if (this.currentUser == null) {
                ((LoggingSessionManager) this.clientContext).userAgent.requestMslLogout();
            }
            String.valueOf(this.currentUser);
        }
        // The rest runs outside this method's synchronized block; removeEntityData, its caller
        // here, holds the store lock throughout.
        EntityAuthenticationData obj = (EntityAuthenticationData) this.entityAuthData.remove(masterToken);
        if (obj != null) {
            // Data of any other type throws IllegalStateException after it has already been
            // removed from the map.
            if (!(obj instanceof WidevineCryptoContext)) {
                throw new IllegalStateException(unexpectedTypeMessage + obj);
            }
            WidevineCryptoContext widevineCryptoContext = (WidevineCryptoContext) obj;
            MslCryptoWrapper provider = widevineCryptoContext.engine;
            SecureToken keyData = widevineCryptoContext.cryptoKey;
            BaseDrmRequest drmRequest = (BaseDrmRequest) provider.delegate;
            // The session is closed only when key data, DRM wrapper, session id and key id are all
            // present; close failures are logged and swallowed so key release and the cascade
            // still run.
            if (keyData != null && drmRequest.drmWrapper != null) {
                byte[] sessionId = keyData.sessionId;
                if (sessionId != null) {
                    if (Log.enabled) {
                        Object[] args = {ByteUtils.toHexString(sessionId)};
                        Log.infoFormat(BaseDrmRequest.TAG, logMessage, args);
                    }
                    if (keyData.id == null) {
                        Log.info(BaseDrmRequest.TAG, nullDataMessage);
                    } else {
                        Log.info(BaseDrmRequest.TAG, logInfoMessage);
                        try {
                            MediaDrmWrapper mediaDrm = drmRequest.drmWrapper;
                            if (mediaDrm != null) {
                                mediaDrm.closeSession(keyData.sessionId);
                            }
                        } catch (Exception e) {
                            Log.error(BaseDrmRequest.TAG, logExceptionMessage, e);
                        }
                    }
                }
            }
            // Called whenever data was stored, whether or not a session was closed, and with
            // keyData as it is.
            drmRequest.releaseKeys(keyData);
            // If another stored master token has the same serial, everything keyed by that serial
            // still belongs to it and is kept. Example: tokens A and A2 both with serial 42;
            // removing A returns here and keeps the counter for 42.
            long j = masterToken.serialNumber;
            Iterator it = this.entityAuthData.keySet().iterator();
            while (it.hasNext()) {
                if (((MasterToken) it.next()).serialNumber == j) {
                    return;
                }
            }
            this.sequenceNumbers.remove(Long.valueOf(j));
            // removeUserData removes from userAuthData during this loop, which ConcurrentHashMap
            // iterators allow.
            Iterator it2 = this.userAuthData.values().iterator();
            while (it2.hasNext()) {
                BookmarkEntry bookmarkEntry = (BookmarkEntry) it2.next();
                if (bookmarkEntry.isBoundTo(masterToken)) {
                    removeUserData(bookmarkEntry);
                }
            }
            try {
                // Removes all service tokens bound to this master token, including those also
                // bound to a user token.
                removeMatchingTokens(null, masterToken, null);
                return;
            } catch (MslException e) {
                throw new MslInternalException(removeEntityFailedMessage, e);
            }
        }
        String.valueOf(masterToken);
        ((LoggingSessionManager) this.clientContext).reportError(logoutAction, null, null);
    }

    /**
     * Finds the stored master token the user token is bound to (null if none), removes the first
     * mapping whose value equals the user token, and removes that user's service tokens. It
     * returns after the first match, so only one mapping goes; with no match nothing changes. It
     * neither saves nor locks; callers do both.
     */
    public final void removeUserData(BookmarkEntry bookmarkEntry) {
        String.valueOf(bookmarkEntry);
        Iterator it = this.entityAuthData.keySet().iterator();
        MasterToken masterToken = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            MasterToken masterToken2 = (MasterToken) it.next();
            if (bookmarkEntry.isBoundTo(masterToken2)) {
                masterToken = masterToken2;
                break;
            }
        }
        Iterator it2 = this.userAuthData.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            if (((BookmarkEntry) entry.getValue()).equals(bookmarkEntry)) {
                String str = (String) entry.getKey();
                this.userAuthData.remove(str);
                try {
                    removeMatchingTokens(null, masterToken, bookmarkEntry);
                    return;
                } catch (MslException e) {
                    throw new MslInternalException(removeFailedMessage, e);
                }
            }
        }
    }

    /**
     * Serializes all state into one JSON object: entity entries, user entries, sequence pairs,
     * unbound tokens, and the master and user token groups. The string replaces the previous value
     * under storeKey. Any Throwable is swallowed, so a failed encode leaves the earlier snapshot
     * in place and callers are not told.
     */
    public final synchronized void save() {
        try {
            JsonObject2 jsonObject2 = new JsonObject2();
            JsonArray jsonArray = new JsonArray();
            jsonObject2.put(jsonArray, rootKey);
            for (MasterToken masterToken : (Set<MasterToken>) this.entityAuthData.keySet()) {
                JsonObject2 jsonObject22 = new JsonObject2();
                jsonObject22.put((Object) toBase64(masterToken), entityKey);
                // Every value is cast to WidevineCryptoContext; another type throws
                // ClassCastException, caught below, so nothing is written.
                WidevineCryptoContext widevineCryptoContext = (WidevineCryptoContext) this.entityAuthData.get(masterToken);
                if (widevineCryptoContext != null) {
                    jsonObject22.put(widevineCryptoContext.serialize(), entityDataKey);
                }
                jsonArray.values.add(jsonObject22);
            }
            JsonArray jsonArray2 = new JsonArray();
            jsonObject2.put(jsonArray2, userTokensKey);
            for (String str : (Set<String>) this.userAuthData.keySet()) {
                JsonObject2 jsonObject23 = new JsonObject2();
                BookmarkEntry bookmarkEntry = (BookmarkEntry) this.userAuthData.get(str);
                jsonObject23.put((Object) str, userKey);
                if (bookmarkEntry != null) {
                    jsonObject23.put((Object) toBase64(bookmarkEntry), userDataKey);
                    // Records the serial of the master token this user token is bound to next to
                    // the encoded token.
                    jsonObject23.put(new Long(bookmarkEntry.masterTokenSerialNumber), idKey);
                }
                jsonArray2.values.add(jsonObject23);
            }
            JsonArray jsonArray3 = new JsonArray();
            jsonObject2.put(jsonArray3, sequenceMapKey);
            for (Long l : (Set<Long>) this.sequenceNumbers.keySet()) {
                JsonObject2 jsonObject24 = new JsonObject2();
                jsonObject24.put(l, idKey);
                jsonObject24.put(this.sequenceNumbers.get(l), sequenceKey);
                jsonArray3.values.add(jsonObject24);
            }
            JsonArray jsonArray4 = new JsonArray();
            jsonObject2.put(jsonArray4, tokensKey);
            Iterator it = this.globalTokens.iterator();
            while (it.hasNext()) {
                // Unbound tokens are written as bare base64 strings with no serial fields.
                jsonArray4.values.add(toBase64((MessageEntry) it.next()));
            }
            JsonArray jsonArray5 = new JsonArray();
            jsonObject2.put(jsonArray5, entityTokensKey);
            for (Long l2 : (Set<Long>) this.entityTokens.keySet()) {
                JsonObject2 jsonObject25 = new JsonObject2();
                jsonArray5.values.add(jsonObject25);
                jsonObject25.put(l2, idKey);
                JsonArray jsonArray6 = new JsonArray();
                jsonObject25.put(jsonArray6, entriesKey);
                Set hashSet = (Set) this.entityTokens.get(l2);
                if (hashSet != null) {
                    Iterator it2 = hashSet.iterator();
                    while (it2.hasNext()) {
                        MessageEntry messageEntry = (MessageEntry) it2.next();
                        JsonObject2 jsonObject26 = new JsonObject2();
                        jsonArray6.values.add(jsonObject26);
                        // The user serial is written only for entries also bound to a user token.
                        if (messageEntry.isUserIdTokenBound()) {
                            jsonObject26.put(new Long(messageEntry.userIdTokenSerialNumber), entityIdKey);
                        }
                        jsonObject26.put((Object) toBase64(messageEntry), tokenKey);
                    }
                }
            }
            JsonArray jsonArray7 = new JsonArray();
            jsonObject2.put(jsonArray7, userTokensMapKey);
            for (Long l3 : (Set<Long>) this.userTokens.keySet()) {
                JsonObject2 jsonObject27 = new JsonObject2();
                jsonArray7.values.add(jsonObject27);
                jsonObject27.put(l3, entityIdKey);
                JsonArray jsonArray8 = new JsonArray();
                jsonObject27.put(jsonArray8, entriesKey);
                Set hashSet2 = (Set) this.userTokens.get(l3);
                if (hashSet2 != null) {
                    Iterator it3 = hashSet2.iterator();
                    while (it3.hasNext()) {
                        MessageEntry messageEntry2 = (MessageEntry) it3.next();
                        JsonObject2 jsonObject28 = new JsonObject2();
                        jsonArray8.values.add(jsonObject28);
                        // Likewise the master serial is written only for entries also bound to a
                        // master token.
                        if (messageEntry2.isMasterTokenBound()) {
                            jsonObject28.put(new Long(messageEntry2.masterTokenSerialNumber), idKey);
                        }
                        jsonObject28.put((Object) toBase64(messageEntry2), tokenKey);
                    }
                }
            }
            // The whole snapshot, including the encoded tokens, is passed to LogUtils.logLong
            // before the write.
            LogUtils.logLong(stateLogPrefix + jsonObject2);
            PreferenceUtils.putString(((LoggingSessionManager) this.clientContext).config.context, storeKey, jsonObject2.toString());
        } catch (Throwable unused) {
        }
    }

    /**
     * Assigns every static string field by passing a constant through adjustValue and then
     * decrypt. With true it first runs itself with false and then assigns again, so the fields end
     * with the same values.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        providerNullMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("3217250C733B3A3060312F3657383674112F240361"));
        logoutAction = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("2416390E27377B3D2F3134270F2E733A102E68092F3D2C2E65223D037521243E3C36196C06061A1F1251"));
        tokenKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("140132083A3B3E0A2F34252C"));
        stateLogPrefix = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("1405361B003D382B323A13361828366E457A"));
        outOfRangeFormat = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("24052E103C2C7B3621292562183C35271A2E68002668672E65253C15752020232F27036C1D0F515F185000033317441F2A1900287E10045B03050038170C56481E"));
        userTokensMapKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("120D342D362A2D37233A142D1C3F3D27"));
        userKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("1217250C1A3C"));
        userDataKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("1217250C1A3C0F312B3A2E"));
        sequenceKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("090B2E2C3628373F393E222E121337"));
        logInfoMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("15012D11253D083B332C292D1911362D0C60724F"));
        storeKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("09021F132034042D343032272830203B11"));
        contextNullMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("240B2E0A36202F7E233E2E62193527741D3F680135242E6B"));
        removeFailedMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("320A2506233D382A253B60270F3936240B332701603F2A232921720330212A3B213D0C6C071A14085C39334A33100F1B364B033E2B11065B1C051C290A07134D0E1B3233362E70"));
        exceptionSuffix = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("470D335E3C2D2F2D293B256203323674093B24062468302B2B23375F"));
        entriesKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("140132083A3B3E0A2F34252C243F27"));
        separator = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("5C442D0A73"));
        tokensKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("120A221126363F0D252D362B143F073B143F261C"));
        logMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("15012D11253D083B332C292D1911362D0C7A2E00326821383C34261E753F203E3B3A0422524C02"));
        removeEntityFailedMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("320A2506233D382A253B60270F3936240B332701603F2A232921720330212A3B213D0C6C1F08020E1902571E2814011078090E24301B42080A12183600015619151F3C382B73"));
        logExceptionMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("15012D11253D083B332C292D1911362D0C7A2E0E2924272E"));
        charsetName = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("32376D3F001B1217"));
        missingTokenMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("140132083A3B3E7E34302B27197A26271A2868260468312F372D331D752230202A36196C"));
        userMismatchMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("120D345E3E39282A252D60361831363A5F292D1D29292E6A2B313F13303E65"));
        sequenceOverflowMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("290B2E53213D2B32212621201B3F731D3B7A"));
        negativeLengthMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("24052E103C2C7B36212925621B3F3D330B326800262E312F317E72"));
        sequenceMapKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("090B2E2C3628373F393E222E12133727"));
        entityTokensKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("0A10131B212E323D250B2F29123420"));
        entityIdKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("120D342D362A323F2C11352F153F21"));
        entityDataKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("0416390E273718312E2B253A03"));
        missingEntityMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("140132083A3B3E7E34302B27197A3E350C2E2D1D603C2D21202A7202303E2C2C247305391F0B14085C"));
        idKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("0A10131B21313A320E2A2D201228"));
        unexpectedTypeMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("290B345E04313F3B36362E275739212D0F2E274F23272C3E203C264B75"));
        entityKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("0A05330A362A0F312B3A2E"));
        nullDataMessage = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("15012D11253D083B332C292D1911362D0C60724F0E2736222C2A35512123653F2D3E043A174851291719074B"));
        rootKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("0416390E273718312E2B253A0329"));
        userTokensKey = ProfileCache.decrypt(UnityPlayerActivity.adjustValue("1217250C1A3C0F312B3A2E31"));
    }

    /**
     * Encodes the object with cryptoContext as JSON, then base64-encodes the bytes in three-byte
     * groups through Base642.encode3to4. The string is built in charsetName, or the platform
     * default if that charset is unsupported.
     */
    public final String toBase64(Encodable encodable) throws MslEncoderException {
        byte[] a = encodable.toEncoding(this.cryptoContext, EncodingFormat.JSON);
        int length = a.length;
        if (length < 0) {
            throw new IllegalArgumentException(negativeLengthMessage + length);
        }
        if (length > a.length) {
            Object[] args = {0, length, a.length};
            throw new IllegalArgumentException(String.format(outOfRangeFormat, args));
        }
        // Four characters per started three-byte group. Example: 10 bytes gives 3 * 4 + 4 = 16; 9
        // bytes gives 12.
        int encodedLength = length / 3 * 4 + (length % 3 <= 0 ? 0 : 4);
        byte[] encoded = new byte[encodedLength];
        int end = length - 2;
        int in = 0;
        int out = 0;
        // Encode full three-byte groups, then the remaining tail.
        while (in < end) {
            Base642.encode3to4(a, in, 3, encoded, out, 0);
            in += 3;
            out += 4;
        }
        if (in < length) {
            Base642.encode3to4(a, in, length - in, encoded, out, 0);
            out += 4;
        }
        if (out <= encodedLength - 1) {
            byte[] trimmed = new byte[out];
            System.arraycopy(encoded, 0, trimmed, 0, out);
            encoded = trimmed;
        }
        try {
            return new String(encoded, charsetName);
        } catch (UnsupportedEncodingException unused) {
            return new String(encoded);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original throwable is thrown unchanged
        // and never wrapped; the RuntimeException return type lets callers write throw
        // sneakyThrow(t) so their code type-checks.
        throw (T) thrown;
    }
}
