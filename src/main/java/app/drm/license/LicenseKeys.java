package app.drm.license;

import app.drm.BaseDrmRequest;
import app.drm.ConstantBytes;
import app.drm2.KeyRequestResult;
import app.error.SecureToken;
import app.error.TokenId;
import app.error.TokenWrapper;
import app.keyexchange.AsymmetricKeyRequestData;

import java.util.HashMap;

/** The Widevine side of the message layer's key exchange, run on the DRM request's device. */
public final class LicenseKeys {
    private LicenseKeys() {
    }

    /**
     * The key request the key exchange sends: a new device session (the token's session) and the
     * request made in it (the token's bytes).
     */
    public static TokenWrapper getToken(BaseDrmRequest drmRequest) {
        byte[] sessionId = drmRequest.drmWrapper.openSession();
        KeyRequestResult request = drmRequest.drmWrapper.createKeyRequest(sessionId, ConstantBytes.EMPTY, new HashMap<String, String>());
        SecureToken token = new SecureToken();
        token.sessionId = sessionId;
        token.bytes = request.keyRequest.getData();
        return new TokenWrapper(token);
    }

    /**
     * Hands the server's key response to the session of the key request. The keys' token names the
     * stored key set (its id, which BaseDrmRequest.restoreKey takes back) and the session they are
     * open in.
     */
    public static SecureToken exchangeKeys(BaseDrmRequest drmRequest, AsymmetricKeyRequestData request, byte[] keyResponse) {
        byte[] sessionId = ((TokenWrapper) request).token.sessionId;
        SecureToken token = new SecureToken();
        token.id = new TokenId(drmRequest.drmWrapper.provideKeyResponse(sessionId, keyResponse));
        token.sessionId = sessionId;
        return token;
    }
}
