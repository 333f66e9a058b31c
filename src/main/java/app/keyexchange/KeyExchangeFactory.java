package app.keyexchange;

import app.error.WidevineCryptoContext;
import context.ServerEndpoint;

public abstract class KeyExchangeFactory {

    /** Key exchange scheme. */
    public final KeyExchangeScheme scheme;

    /**
     * Create a new key exchange factory.
     *
     * @param scheme key exchange scheme.
     */
    public KeyExchangeFactory(DefaultKeyExchangeScheme scheme) {
        this.scheme = scheme;
    }

    /**
     * Creates the crypto context for the provided request and response data.
     *
     * @param ctx MSL context.
     * @param requestData the key request data.
     * @param responseData the key response data.
     * @param masterToken master token.
     * @return the key exchange crypto context.
     */
    public abstract WidevineCryptoContext createKeyExchange(ServerEndpoint ctx, KeyRequestData requestData, KeyResponseData responseData, tokens.MasterToken masterToken);

    public abstract void reset();

    public abstract void complete();

}
