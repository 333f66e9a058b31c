/*
 * Sets up a messaging session for the device. The constructor builds the token store, the RSA and
 * EC key stores, a payload encoder and a persistent profile cache. It then asks the subclass for a
 * key exchange, entity factories and error handlers, and builds the engine from them through
 * SessionBuilder. Next it loads the configured public keys and restores the signed-in user, so
 * construction can throw when migration fails offline. Afterwards, buildRequest assembles outgoing
 * messages and signData signs with the current entity's key. setManager and clearCaches swap or
 * wipe the shared session manager that the engine reads.
 */
package app.session;

import android.content.Context;
import android.os.Looper;

import app.cache.EcKeyStore;
import app.cache.PersistentMslStore;
import app.cache.ProfileCache;
import app.cache.RsaKeyStore;
import app.config.CacheParams;
import encoding.EncodingFormat;
import app.config.SessionParams;
import encoding.CryptoContext;
import app.crypto.ProfileUpdate;
import app.deviceid.WidevineDeviceIdProvider;
import app.drm.BaseDrmRequest;
import app.drm.DrmManagerHolder;
import app.drm.license.LicenseKeys;
import app.drm.license.LoggingSessionManager;
import app.drm.license.PlatformAgent;
import app.error.ErrorCode;
import app.error.Grant;
import app.error.TokenId;
import app.error.TokenWrapper;
import app.error.WidevineCryptoContext;
import app.identity.TokenStoreWriter;
import app.migration.EsnMigrator;
import app.msl.auth.KeyExchange;
import tokens.BookmarkEntry;
import tokens.MasterToken;
import app.transport.DefaultEncoder;
import app.transport.MessageCodec;
import codec.Base64Codec;
import codec.CodecRegistry;
import account.sync.AgentBase;
import auth.ResponseUtils;
import json.JsonObject2;
import msl.message.MessageHeaderBuilder;
import msl.message.PayloadEncoder;
import msl.message.RequestBuilderFactory;
import msl.message.StreamPayload;
import token.CallbackSink;
import token.ChannelType;
import token.KeyGuard;
import token.KeyInfo;
import token.MessageWrapper;

import com.netflix.mediaclient.util.ConnectivityUtil;
import com.netflix.mediaclient.util.DrmUtilConstants;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.SignFailedException;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractSession implements MslContext, MessageSource2 {
    public final MessageWrapper clientContext;
    public final Context context;
    public final CallbackSink callbacks;
    public final PayloadEncoder messageQueue;
    public final EcKeyStore secondaryCache;
    public final RsaKeyStore primaryCache;
    /**
     * One CacheParams instance is shared by the payload encoder, the profile cache and the engine,
     * so all three see the same configuration.
     */
    public final CacheParams sessionStore;
    public final TokenStoreWriter dataStore;
    public final EncodingFormat serviceProvider;
    /**
     * Not final because setManager replaces it; engine is rebuilt at the same time so that both
     * refer to the same store.
     */
    public PersistentMslStore sessionManager;
    /**
     * Rebuilt by setManager. registerChannels hands it to the profile cache.
     */
    public CacheSource engine;
    public final MessageCodec messageCodec;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * The order of steps matters. The key stores and sessionStore must exist before the subclass
     * hooks and createEngine read them. serviceProvider must be set before ServiceSet copies it.
     * registerChannels needs both the engine and the ProfileCache in place. restoreState runs last
     * and may throw EsnMigrationFailedNoNetworkException. The abstract hooks run here, before any
     * subclass constructor body.
     */
    public AbstractSession(PlatformAgent clientContext, LoggingSessionManager callbacks) throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        this.clientContext = clientContext;
        this.context = clientContext.getContext();
        this.callbacks = callbacks;
        this.dataStore = createStore(clientContext);
        // Registers the codec that buildMessageHeader later fetches from CodecRegistry and casts
        // back to Base64Codec.
        CodecRegistry.register(new Base64Codec());
        this.sessionStore = new CacheParams();
        this.messageCodec = new MessageCodec(new DefaultEncoder(), new RequestBuilderFactory());
        clientContext.getUserName();
        this.primaryCache = new RsaKeyStore(this.getClientContext(), this.getCallbacks());
        this.secondaryCache = new EcKeyStore(this.getClientContext(), this.getCallbacks());
        this.messageQueue = new PayloadEncoder(this.sessionStore);
        this.sessionManager = new ProfileCache(this.context, callbacks, this.sessionStore);
        this.serviceProvider = ResponseUtils.defaultResult(clientContext);
        this.engine = AbstractSession.createEngine(this.createMslContext(), this.sessionManager, this.buildEntityFactories(), this.buildErrorHandlers(), this.sessionStore, new ServiceSet(this));
        this.registerChannels();
        this.restoreState();
    }

    // Waits before a retry; must not be called on the main thread
    public final void backoff(int retryCount) {

        // A zero or negative count returns at once. Any positive count waits the same fixed 1000
        // ms, so retries 1 and 5 both sleep one second.
        if (retryCount > 0) {
            ((PlatformAgent)clientContext).store.getClass();
            clientContext.getClass();
            // Compares this thread's Looper with the main Looper, so a blocking sleep on the UI
            // thread is refused with IllegalStateException.
            boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
            if (onMainThread) {
                throw (new IllegalStateException(mainThreadMessage));
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can still see the interruption; the wait
                // simply ends early.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Sends a retry failure to the logger with three extra fields: the fixed errorKey/errorValue
     * pair, the name of the key guard's typeB, and the retry count as text (2 becomes "2"). It
     * returns without reporting anything when the device has no connectivity.
     */
    public final void reportError(int retryCount, Throwable errorType) {
        if (!ConnectivityUtil.isConnected(((AgentBase)((LoggingSessionManager)this.callbacks).eventLogger.agent).getClientContext().getContext())) {
            return;
        }
        KeyInfo info1 = ((PlatformAgent)this.clientContext).store.getKeyGuard().info;
        PlatformAgent platformAgent = (PlatformAgent)this.clientContext;
        platformAgent.store.getKeyGuard();
        String value = errorValue;
        String key = errorKey;
        HashMap errorInfo = new HashMap();
        errorInfo.put(key, value);
        errorInfo.put(errorCodeKey, info1.typeB.name());
        errorInfo.put(retryCountKey, String.valueOf(retryCount));
        ((LoggingSessionManager)this.callbacks).reportError(errorMessage, errorType, errorInfo);
    }

    /**
     * Replaces the session manager and rebuilds the engine around it with freshly built factories
     * and handlers, because the engine captures the store when it is created. Unlike the
     * constructor, it does not rerun registerChannels or restoreState. The field is assigned
     * before createMslContext runs, so if that call throws, the new manager stays set while engine
     * still refers to the old one.
     */
    public final void setManager(PersistentMslStore sessionManager) throws MslCryptoException {
        this.sessionManager = sessionManager;
        KeyExchange keyExchange = this.createMslContext();
        HashMap peWithIds = this.buildEntityFactories();
        HashMap entityFactories = this.buildErrorHandlers();
        CacheParams store = this.sessionStore;
        // ManagerSet holds the same single serviceProvider that ServiceSet supplies in the
        // constructor.
        ManagerSet managerSet = new ManagerSet(this);
        this.engine = AbstractSession.createEngine(keyExchange, this.sessionManager, peWithIds, entityFactories, store, managerSet);
    }

    /**
     * Reads the shared DRM request under the DrmManagerHolder class lock, so the latest published
     * instance is seen, then derives the token from it.
     */
    public final TokenWrapper getCryptoContext() {
        BaseDrmRequest drmRequest;
        CallbackSink tokenManagerResult = this.callbacks;
        ((LoggingSessionManager)tokenManagerResult).getClass();
        synchronized(DrmManagerHolder.class) {
            drmRequest = DrmManagerHolder.instance;
        }
        return LicenseKeys.getToken(drmRequest);
    }

    /**
     * Signs with the entity auth data stored for the compatible master token; that entry must be a
     * WidevineCryptoContext or the cast fails. A missing signing key raises MslCryptoException
     * with SIGNING_KEY_MISSING. Any failure from the signing engine is rethrown as
     * WidevineContextException.
     */
    public final byte[] signData(byte[] data) throws MslCryptoException {
        PersistentMslStore mslContext = this.sessionManager;
        WidevineCryptoContext context = (WidevineCryptoContext) mslContext.entityAuthData.get(mslContext.findCompatibleEntity());
        TokenId signKeyData = context.signingKey;
        if (signKeyData == null) {
            throw new MslCryptoException(ErrorCode.SIGNING_KEY_MISSING, missingKeyMessage);
        } else {
            try {
                return context.engine.sign(context.cryptoKey, signKeyData, data);
            } catch (SignFailedException sign) {
                // Unwraps SignFailedException to its cause when it has one, so the report carries
                // the underlying error. The exception thrown here is not caught by the Throwable
                // clause below.
                Throwable actual = sign.getCause() != null ? sign.getCause() : sign;
                throw new WidevineContextException(widevineMessage, actual);
            } catch (Throwable e) {
                throw new WidevineContextException(widevineMessage, e);
            }
        }
    }

    /**
     * Wipes all session state: it resets the manager, removes user data, then empties the global,
     * entity and user token maps and saves.
     */
    public final void clearCaches() {
        this.sessionManager.reset();
        this.sessionManager.removeAllUserData();
        PersistentMslStore mslContext = this.sessionManager;
        // The maps are cleared and saved under the store's own lock, so no other code synchronized
        // on it can see a half-cleared state or save in between.
        synchronized(mslContext) {
            mslContext.globalTokens.clear();
            mslContext.entityTokens.clear();
            mslContext.userTokens.clear();
            mslContext.save();
        }
        this.callbacks.getClass();
    }

    public final MessageWrapper getClientContext() {
        return this.clientContext;
    }

    public final CallbackSink getCallbacks() {
        return this.callbacks;
    }

    // Runs the ESN migration and restores the stored user; on failure either resets or reports no network
    public final void restoreState() throws EsnMigrationFailedNoNetworkException {
        // The whole method is skipped when the device-id provider's cached enabled flag is false;
        // in that case no ready event is reported either.
        if (((WidevineDeviceIdProvider)((PlatformAgent)this.clientContext).manager).widevineEnabledCached) {
            try {
                PersistentMslStore mslContext;
                // Clears the current user first, so a failed migration cannot leave the previous
                // grant in place.
                this.sessionManager.clearCurrentUser();
                EsnMigrator.create(this).migrate();
                mslContext = this.sessionManager;
                Context context = ((LoggingSessionManager)mslContext.clientContext).context;
                String key = storedKey;
                String stored = PreferenceUtils.getString(context, key, null);
                // A user is restored only when a non-blank id is stored and both the compatible
                // master token and that user's auth data exist. Otherwise currentUser stays
                // cleared.
                if (!ResponseUtils.isBlank(stored)) {
                    MasterToken instance = mslContext.findCompatibleEntity();
                    BookmarkEntry user = mslContext.getUserAuthData(stored);
                    if (instance != null && user != null) {
                        mslContext.currentUser = new Grant(stored, instance, user);
                    }
                }
                CallbackSink event = this.callbacks;
                String massage = readyEvent;
                ((LoggingSessionManager)event).reportError(massage, null, null);
            } catch (MslEntityAuthException | EsnMigrationFailedException | MslCryptoException |
                    KeyRequestFailedException e) {
                // When online, the failure is treated as needing fresh authentication: all caches
                // are wiped, a reauth event is sent, and construction continues. When offline, the
                // device-id session's esn is saved to preferences, a no-network event is sent, and
                // EsnMigrationFailedNoNetworkException propagates to the caller.
                if (ConnectivityUtil.isConnected(((AgentBase) (((LoggingSessionManager) this.callbacks).eventLogger.agent)).getClientContext().getContext())) {
                    this.clearCaches();
                    ((LoggingSessionManager) this.callbacks).reportError(reauthMessage, null, null);
                } else {
                    CallbackSink list = this.callbacks;
                    String postId = ((WidevineDeviceIdProvider) ((PlatformAgent) this.clientContext).manager).getSession().esn;
                    Context context = ((LoggingSessionManager) list).context;
                    UUID echo = DrmUtilConstants.DRM_UUID;
                    String commentId = prefsKey;
                    PreferenceUtils.putString(context, commentId, postId);
                    ((LoggingSessionManager) this.callbacks).reportError(noNetworkMessage, null, null);
                    throw new EsnMigrationFailedNoNetworkException();
                }
            }
        }
    }

    // Loads the configured public keys into the key stores; at least one must be present
    public final void registerChannels() {
        PlatformAgent platformAgent = (PlatformAgent) this.clientContext;
        boolean widevineEnabled = ((WidevineDeviceIdProvider) platformAgent.manager).widevineEnabledCached;
        KeyGuard store = platformAgent.store.getKeyGuard();
        // EC key info, when present, is stored in the EC store under its type name and label while
        // holding that store's lock.
        KeyInfo asymmetricKeyData = store.matchInfo(ChannelType.EC);
        if (asymmetricKeyData != null) {
            asymmetricKeyData.typeA.name();
            EcKeyStore asymmetricMslStore = this.secondaryCache;
            String keyName = asymmetricKeyData.typeA.name();
            String label = asymmetricKeyData.label;
            synchronized(asymmetricMslStore) {
                asymmetricMslStore.storePublicKey(keyName, label, true);
            }
        }

        // RSA key info goes to the RSA store through addPublicKey, without an outer lock here.
        KeyInfo rsaData = store.matchInfo(ChannelType.RSA);
        if (rsaData != null) {
            rsaData.typeA.name();
            this.primaryCache.addPublicKey(rsaData.typeA.name(), rsaData.label);
        }

        // Checked after both lookups, so when only one type exists it has already been stored.
        // With neither, nothing is stored and IllegalArgumentException is thrown.
        if (asymmetricKeyData == null && rsaData == null) {
            throw new IllegalArgumentException(missingChannelMessage);
        }
        ((ProfileCache)this.sessionManager).toBase64(this.engine);
    }

    /**
     * Builds a JSON header with two empty objects and version 1. When data is non-null, it adds a
     * nested object holding data as Base64 text; null data leaves that entry out.
     */
    public final JsonObject2 buildMessageHeader(byte[] data) {
        JsonObject2 header = new JsonObject2();
        header.put(new JsonObject2(), emptyHeaderKey);
        header.put(new JsonObject2(), headerKey);
        header.put(1, versionKey);
        if (data != null) {
            JsonObject2 payload = new JsonObject2();
            // Relies on CodecRegistry.codec still being the Base64Codec registered in the
            // constructor.
            payload.put((Object) ((Base64Codec) CodecRegistry.codec).encode(data), bodyKey);
            header.put(payload, dataKey);
        }
        return header;
    }

    /**
     * Builds an encrypted, integrity-protected, non-handshake request with retry enabled and a
     * 60000 ms timeout. It is reliable when priority is set or cryptoContext is a ProfileUpdate.
     * For example, priority false with a ProfileUpdate gives a reliable request, while priority
     * false with any other context gives an unreliable one.
     */
    public final StreamPayload buildRequest(byte[] header, String payload, CryptoContext cryptoContext, Boolean wrappedPayload, boolean priority) {
        boolean isKeyUpdate = cryptoContext instanceof ProfileUpdate;
        boolean useReliable = priority || isKeyUpdate;
        String.format(Locale.US, logFormat, useReliable, priority, isKeyUpdate, payload);
        MessageHeaderBuilder builder = new MessageHeaderBuilder()
                .withCryptoContext(cryptoContext)
                .withSession(this)
                .withHeader(header)
                .withPayload(payload)
                .withWrappedPayload(wrappedPayload)
                .withEncoder(this.messageQueue)
                .withReliable(useReliable)
                .withHandshake(false)
                .withEncryption(true)
                .withIntegrity(true)
                .withTokenStore(this.dataStore);

        this.clientContext.getClass();
        MessageHeaderBuilder retryBuilder = builder.withRetry(true);
        this.clientContext.getClass();
        return retryBuilder.withTimeout(60000).build();
    }

    /**
     * Subclass hook returning entity-type-to-factory entries. It is called from the constructor
     * and from setManager, so it must work before the subclass constructor body has run.
     */
    public abstract HashMap buildEntityFactories();

    /**
     * Supplies the key exchange given to the engine; a MslCryptoException here aborts construction
     * or setManager.
     */
    public abstract KeyExchange createMslContext() throws MslCryptoException;

    /**
     * Returns key-exchange-scheme-to-factory entries, which createEngine passes to the builder as
     * error handlers.
     */
    public abstract HashMap buildErrorHandlers();

    public abstract URL toUrl(Object userData, String rootUrl);

    /**
     * Delegates to SessionBuilder. A null factory or handler map makes it throw
     * NullPointerException. The map entries are copied into the builder's own lists, so later
     * changes to the maps do not reach the engine.
     */
    public static CacheSource createEngine(KeyExchange mslContext, PersistentMslStore sessionManager, Map entityFactories, Map errorHandlers, SessionParams msg, HashSet serviceSet) {
        return new SessionBuilder()
                .withKeyExchange(mslContext)
                .withProvider(sessionManager)
                .withFactories(entityFactories)
                .withErrorHandlers(errorHandlers)
                .withStore(msg)
                .withPeers(serviceSet)
                .build();
    }

    public static TokenStoreWriter createStore(PlatformAgent clientContext) {
        TokenStoreWriter manager = new TokenStoreWriter(clientContext);
        return manager;
    }

    /**
     * Fills every message and key string from StringDecoder. The static block runs it at class
     * load, so the fields are set before any instance uses them.
     */
    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }

        prefsKey = StringDecoder.decode("");
        noNetworkMessage = StringDecoder.decode("");
        bodyKey = StringDecoder.decode("");
        dataKey = StringDecoder.decode("");
        errorKey = StringDecoder.decode("");
        mainThreadMessage = StringDecoder.decode("");
        logFormat = StringDecoder.decode("");
        errorMessage = StringDecoder.decode("");
        retryCountKey = StringDecoder.decode("");
        headerKey = StringDecoder.decode("");
        storedKey = StringDecoder.decode("");
        missingKeyMessage = StringDecoder.decode("");
        emptyHeaderKey = StringDecoder.decode("");
        errorCodeKey = StringDecoder.decode("");
        reauthMessage = StringDecoder.decode("");
        missingChannelMessage = StringDecoder.decode("");
        versionKey = StringDecoder.decode("");
        errorValue = StringDecoder.decode("");
        readyEvent = StringDecoder.decode("");
        widevineMessage = StringDecoder.decode("");
    }

    static {
        initStrings(false);
    }

    static String prefsKey;
    static String noNetworkMessage;
    static String emptyHeaderKey;
    static String widevineMessage;
    static String versionKey;
    static String missingChannelMessage;
    static String reauthMessage;
    static String errorCodeKey;
    static String missingKeyMessage;
    static String storedKey;
    static String headerKey;
    static String retryCountKey;
    static String errorMessage;
    static String logFormat;
    static String mainThreadMessage;
    static String errorKey;
    static String dataKey;
    static String errorValue;
    static String bodyKey;
    static String readyEvent;
}
