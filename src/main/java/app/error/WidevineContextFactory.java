/*
 * Key-exchange factory registered under DefaultKeyExchangeScheme.DEFAULT that turns asymmetric
 * request and response data into a WidevineCryptoContext backed by the CallbackSink given at
 * construction. createKeyExchange is the only working entry point; reset and complete always throw
 * MslInternalException. The static message is assigned when the class loads and again on each
 * initStrings call.
 */
package app.error;

import com.netflix.msl.MslInternalException;

import app.keyexchange.AsymmetricKeyRequestData;
import app.keyexchange.AsymmetricKeyResponseData;
import app.keyexchange.DefaultKeyExchangeScheme;
import app.keyexchange.KeyExchangeFactory;
import app.keyexchange.KeyRequestData;
import app.keyexchange.KeyResponseData;
import token.CallbackSink;

public final class WidevineContextFactory extends KeyExchangeFactory {
    static String internalErrorMessage;
    /**
     * Passed unchanged to every WidevineCryptoContext created here, which casts it to
     * LoggingSessionManager.
     */
    public final CallbackSink provider;

    // ====================== Construction ======================

    public WidevineContextFactory(CallbackSink sink) {
        super(DefaultKeyExchangeScheme.DEFAULT);
        provider = sink;
    }

    // ====================== KeyExchangeFactory implementation ======================

    @Override
    public final WidevineCryptoContext createKeyExchange(context.ServerEndpoint endpoint,
            KeyRequestData requestData, KeyResponseData responseData,
            tokens.MasterToken masterToken) {
        // A request or response of any other type fails here with ClassCastException.
        AsymmetricKeyRequestData request = (AsymmetricKeyRequestData) requestData;
        AsymmetricKeyResponseData response = (AsymmetricKeyResponseData) responseData;

        endpoint.getAuthData((context.AuthRequestReason) null).getIdentity();
        return new WidevineCryptoContext(provider, endpoint, request, response);
    }

    @Override
    public final void reset() {
        throw new MslInternalException(internalErrorMessage);
    }

    @Override
    public final void complete() {
        throw new MslInternalException(internalErrorMessage);
    }

    // ====================== Obfuscation ======================

  static {
        initStrings(false);
    }

    /**
     * Passing true runs the assignment twice with the same result; the static block calls it once
     * with false.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        internalErrorMessage = SecureToken.decode("");
    }
}
