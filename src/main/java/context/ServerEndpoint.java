package context;

import app.keyexchange.KeyExchangeFactory;
import app.keyexchange.KeyExchangeScheme;
import app.msl.auth.KeyExchange;

import encoding.CryptoContext;

import java.util.Random;

/** What the message layer's parts read of the session they run in. */
public interface ServerEndpoint {
    Random getRandom();

    CryptoContext getCryptoContext();

    KeyExchangeScheme getKeyExchangeScheme(String name);

    KeyExchangeFactory getKeyExchangeFactory(KeyExchangeScheme scheme);

    KeyExchange getAuthData(AuthRequestReason reason);
}
