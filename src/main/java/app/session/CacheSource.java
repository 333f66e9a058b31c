package app.session;

import app.config.SessionParams;
import app.keyexchange.KeyExchangeFactory;
import app.keyexchange.KeyExchangeScheme;
import app.keys.SessionKeys;
import app.msl.auth.EntityType;
import app.msl.auth.FactoryValue;
import app.msl.auth.KeyExchange;
import app.tokens.TokenManager;

import context.AuthRequestReason;
import context.ServerEndpoint;
import encoding.CryptoContext;
import encoding.EncodingFormat;
import store.MslStore;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The context a session's messages run in (SessionBuilder makes it): its clock and randomness, the
 * client's entity authentication data, the entity and key-exchange factories by scheme, the token
 * store, the encoder and the formats its peers read. A missing clock or random source is the system's.
 */
public final class CacheSource implements ServerEndpoint {
    public final Clock clock;
    public final Random random;
    public final SessionKeys sessionKeys;
    public final TokenManager tokenManager;
    public final KeyExchange entityAuthData;
    public final Map<EntityType, FactoryValue> entityFactories;
    public final Map<KeyExchangeScheme, KeyExchangeFactory> keyExchangeFactories;
    public final MslStore store;
    public final SessionParams encoder;
    public final Set<EncodingFormat> formats;

    public CacheSource(Clock clock, Random random, SessionKeys sessionKeys, TokenManager tokenManager, KeyExchange entityAuthData,
                       Map<EntityType, FactoryValue> entityFactories, Map<KeyExchangeScheme, KeyExchangeFactory> keyExchangeFactories,
                       MslStore store, SessionParams encoder, Set<EncodingFormat> formats) {
        this.clock = clock != null ? clock : new SystemClock2();
        this.random = random != null ? random : new SecureRandom();
        this.sessionKeys = sessionKeys;
        this.tokenManager = tokenManager;
        this.entityAuthData = entityAuthData;
        this.entityFactories = entityFactories;
        this.keyExchangeFactories = keyExchangeFactories;
        this.store = store;
        this.encoder = encoder;
        this.formats = formats;
    }

    @Override
    public Random getRandom() {
        return random;
    }

    @Override
    public CryptoContext getCryptoContext() {
        return encoder;
    }

    @Override
    public KeyExchangeScheme getKeyExchangeScheme(String name) {
        for (KeyExchangeScheme scheme : keyExchangeFactories.keySet()) {
            if (scheme.name.equals(name)) {
                return scheme;
            }
        }
        return null;
    }

    @Override
    public KeyExchangeFactory getKeyExchangeFactory(KeyExchangeScheme scheme) {
        return keyExchangeFactories.get(scheme);
    }

    @Override
    public KeyExchange getAuthData(AuthRequestReason reason) {
        return entityAuthData;
    }

    public FactoryValue getEntityFactory(EntityType scheme) {
        return entityFactories.get(scheme);
    }

    public MslStore getStore() {
        return store;
    }
}
