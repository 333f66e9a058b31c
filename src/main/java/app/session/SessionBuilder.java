package app.session;

import encoding.EncodingFormat;
import app.config.SessionParams;
import app.keyexchange.KeyExchangeFactory;
import app.keyexchange.KeyExchangeScheme;
import app.keys.SessionKeys;
import app.msl.auth.EntityType;
import app.msl.auth.FactoryValue;
import app.msl.auth.KeyExchange;
import app.tokens.TokenManager;
import app.util.MslStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class SessionBuilder {
    private TokenManager tokenManager;
    private Clock clock;
    private SessionKeys sessionKeys;
    private KeyExchange keyExchange;
    private ArrayList<KeyExchangeScheme> errorKeys;
    private ArrayList<EntityType> factoryKeys;
    private ArrayList<KeyExchangeFactory> errorValues;
    private ArrayList<FactoryValue> factoryValues;
    private Random random;
    private SessionParams cacheStore;
    private MslStore provider;
    private Set<EncodingFormat> peers;
    private RelationshipFlatMap reporter;
    private BaseViewModel eventSink;

    public SessionBuilder() {
    }

    public SessionBuilder withKeyExchange(KeyExchange keyExchange) {
        this.keyExchange = keyExchange;
        return this;
    }

    public SessionBuilder withFactories(Map<? extends EntityType, ? extends FactoryValue> factories) {
        if (factories == null) {
            throw new NullPointerException(nullKeysMessage);
        } else {
            if (this.factoryKeys == null) {
                this.factoryKeys = new ArrayList<>();
                this.factoryValues = new ArrayList<>();
            }

            for (Map.Entry<? extends EntityType, ? extends FactoryValue> entry : factories.entrySet()) {
                this.factoryKeys.add(entry.getKey());
                this.factoryValues.add(entry.getValue());
            }

            return this;
        }
    }

    public SessionBuilder withPeers(Set<EncodingFormat> peers) {
        this.peers = peers;
        return this;
    }

    public SessionBuilder withErrorHandlers(Map<? extends KeyExchangeScheme, ? extends KeyExchangeFactory> errorHandlers) {
        if (errorHandlers == null) {
            throw new NullPointerException(nullBindingsMessage);
        } else {
            if (this.errorKeys == null) {
                this.errorKeys = new ArrayList<>();
                this.errorValues = new ArrayList<>();
            }

            for (Map.Entry<? extends KeyExchangeScheme, ? extends KeyExchangeFactory> entry : errorHandlers.entrySet()) {
                this.errorKeys.add(entry.getKey());
                this.errorValues.add(entry.getValue());
            }

            return this;
        }
    }

    public SessionBuilder withStore(SessionParams store) {
        this.cacheStore = store;
        return this;
    }

    public SessionBuilder withProvider(MslStore provider) {
        this.provider = provider;
        return this;
    }

    public CacheSource build() {
        //shortcut uses empty or 1 value maps
        int num_factories = this.factoryKeys == null ? 0 : this.factoryKeys.size();
        Map<EntityType, FactoryValue> factories;
        if (num_factories != 0) {
            if (num_factories == 1) {
                factories = Collections.singletonMap(this.factoryKeys.get(0),
                        this.factoryValues.get(0));
            } else {
                int capacity = this.factoryKeys.size() < 1073741824 ?
                        1 + this.factoryKeys.size() + (this.factoryKeys.size() - 3) / 3 :
                        Integer.MAX_VALUE;
                LinkedHashMap<EntityType, FactoryValue> keyMap = new LinkedHashMap<>(capacity);
                for (int i = 0; i < this.factoryKeys.size(); ++i)
                    keyMap.put(this.factoryKeys.get(i), this.factoryValues.get(i));
                factories = Collections.unmodifiableMap(keyMap);
            }
        } else {
            factories = Collections.emptyMap();
        }

        num_factories = this.errorKeys == null ? 0 : this.errorKeys.size();
        Map<KeyExchangeScheme, KeyExchangeFactory> handlers;
        if (num_factories != 0) {
            if (num_factories == 1) {
                handlers =
                        Collections.singletonMap(this.errorKeys.get(0),
                                                 this.errorValues.get(0));
            } else {
                int capacity = this.errorKeys.size() < 1073741824 ?
                        1 + this.errorKeys.size() + (this.errorKeys.size() - 3) / 3 :
                        Integer.MAX_VALUE;
                LinkedHashMap<KeyExchangeScheme, KeyExchangeFactory> keyMap =
                        new LinkedHashMap<>(capacity);
                for (int i = 0; i < this.errorKeys.size(); ++i)
                    keyMap.put(this.errorKeys.get(i), this.errorValues.get(i));
                handlers = Collections.unmodifiableMap(keyMap);
            }
        } else {
            handlers = Collections.emptyMap();
        }

        return new CacheSource(this.clock, this.random, this.sessionKeys, this.tokenManager, this.keyExchange,
                                factories, handlers, this.provider, this.cacheStore,
                                this.peers);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(prefixLabel);
        builder.append(this.clock);
        builder.append(identityLabel);
        builder.append(this.random);
        builder.append(randomLabel);
        builder.append(this.sessionKeys);
        builder.append(codecLabel);
        builder.append(this.tokenManager);
        builder.append(exchangeLabel);
        builder.append(this.keyExchange);
        builder.append(channelsLabel);
        builder.append(this.factoryKeys);
        builder.append(peersLabel);
        builder.append(this.factoryValues);
        builder.append(handlersLabel);
        builder.append(this.errorKeys);
        builder.append(valuesLabel);
        builder.append(this.errorValues);
        builder.append(clockLabel);
        builder.append(this.provider);
        builder.append(reporterLabel);
        builder.append(this.reporter);
        builder.append(sinkLabel);
        builder.append(this.eventSink);
        builder.append(storeLabel);
        builder.append(this.cacheStore);
        builder.append(peerSetLabel);
        builder.append(this.peers);
        builder.append("");
        return builder.toString();
    }

    public static void initLabels(boolean reinit) {
        if (reinit) {
            initLabels(false);
        }

        clockLabel = StringDecoder.decode("");
        nullBindingsMessage = StringDecoder.decode("");
        randomLabel = StringDecoder.decode("");
        prefixLabel = StringDecoder.decode("");
        handlersLabel = StringDecoder.decode("");
        reporterLabel = StringDecoder.decode("");
        storeLabel = StringDecoder.decode("");
        peersLabel = StringDecoder.decode("");
        identityLabel = StringDecoder.decode("");
        peerSetLabel = StringDecoder.decode("");
        exchangeLabel = StringDecoder.decode("");
        codecLabel = StringDecoder.decode("");
        sinkLabel = StringDecoder.decode("");
        nullKeysMessage = StringDecoder.decode("");
        valuesLabel = StringDecoder.decode("");
        channelsLabel = StringDecoder.decode("");
    }

    static {
        initLabels(false);
    }

    static String reporterLabel;
    static String sinkLabel;
    static String storeLabel;
    static String exchangeLabel;
    static String valuesLabel;
    static String nullBindingsMessage;
    static String randomLabel;
    static String peersLabel;
    static String channelsLabel;
    static String peerSetLabel;
    static String codecLabel;
    static String nullKeysMessage;
    static String identityLabel;
    static String clockLabel;
    static String prefixLabel;
    static String handlersLabel;
}
