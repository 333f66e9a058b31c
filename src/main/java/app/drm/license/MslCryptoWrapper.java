package app.drm.license;

import app.drm.BaseDrmRequest;
import app.drm.BaseLicenseRequest;
import app.drm.ConstantBytes;
import app.drm.DefaultLicenseRequest;
import app.drm.StringTable;
import app.error.SecureToken;
import app.error.TokenId;
import app.keyexchange.AsymmetricKeyRequestData;
import com.netflix.mediaclient.Log;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.unity3d.player.UnityPlayerActivity;
import crypto.LicenseManager;

/**
 * Every method casts delegate to BaseDrmRequest, and getIdentity casts it to BaseLicenseRequest.
 * The delegate must be both, or those calls throw ClassCastException.
 */
public final class MslCryptoWrapper {
    static String keyIdentity;
    static String missingKeyMessage;
    static String missingCipherMessage;
    static String verifyFailMessage;
    static String resultLogPrefix;
    static String encryptLogMessage;
    static String missingSignatureMessage;
    public final ConstantBytes delegate;

    public MslCryptoWrapper(DefaultLicenseRequest defaultLicenseRequest) {
        this.delegate = defaultLicenseRequest;
    }

    /**
     * reinit = true runs the assignments twice and false runs them once. The static initializer
     * calls this, so the fields are set before any instance use.
     */
    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        keyIdentity = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("1A1A0B051C0B0F051D2A64"));
        missingKeyMessage = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("3E3A282E6A6F613327152435032A6D04231847173123363047"));
        missingCipherMessage = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("3E3A282E6A6F612B210E77351F64233F002046"));
        verifyFailMessage = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("3B363D292C3B616D6215322F1F2D22244C0228257E303721083752"));
        resultLogPrefix = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("00363C332B2524602B15772A0936242C0529034B7E"));
        encryptLogMessage = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("0F323C250930383036091A3D02252A2F1E765D1430352A2D16275D7864"));
        missingSignatureMessage = LicenseAgent.decodeString(UnityPlayerActivity.adjustValue("3B363D292C3B616D620D34344C2D3E6A02390B1D7F"));
    }

    /** Checks that the wrapper has its license request; every call below goes to it. */
    public final void initialize() {
        this.delegate.getClass();
    }

    public final SecureToken restoreKey(TokenId tokenId) throws RestoreKeyFailedException {
        return ((BaseDrmRequest) this.delegate).restoreKey(tokenId);
    }

    public final SecureToken exchangeKeys(AsymmetricKeyRequestData asymmetricKeyRequestData, byte[] keyData, TokenId firstTokenId, TokenId secondTokenId) {
        return ((BaseLicenseRequest) this.delegate).exchangeKeys(asymmetricKeyRequestData, keyData);
    }

    /**
     * Returns the shared static keyIdentity, the same for every instance.
     */
    public final String getIdentity() {
        StringTable.getTableValue(((BaseLicenseRequest) this.delegate).tableKey);
        return keyIdentity;
    }

    /**
     * Never returns null. A missing session or null tokenId is logged and gives EMPTY_BYTES. A
     * thrown error gets at most one retry, and only if shouldRetry accepts it. A retry error that
     * handleRetryFailure accepts also ends in EMPTY_BYTES.
     */
    public final byte[] decryptData(SecureToken secureToken, TokenId tokenId, byte[] data) {
        BaseDrmRequest baseDrmRequest = (BaseDrmRequest) this.delegate;
        // getClass() throws NullPointerException right away when delegate is null.
        baseDrmRequest.getClass();
        byte[] result = null;
        try {
            LicenseManager session = baseDrmRequest.getSession(secureToken);
            String tag;
            String message;
            if (session == null) {
                tag = BaseDrmRequest.TAG;
                message = missingKeyMessage;
                Log.error(tag, message);
            } else if (tokenId != null) {
                result = session.decrypt(tokenId.rawBytes, data);
            } else {
                tag = BaseDrmRequest.TAG;
                message = missingCipherMessage;
                Log.error(tag, message);
            }
        } catch (Throwable error) {
            if (!baseDrmRequest.shouldRetry(error)) {
                // A non-retryable error returns empty output without a second attempt.
                result = BaseDrmRequest.EMPTY_BYTES;
                return result;
            }
            // Drop the cached session and retry once.
            secureToken.cachedSession = null;
            try {
                LicenseManager retrySession = baseDrmRequest.getSession(secureToken);
                String tag;
                String message;
                if (retrySession == null) {
                    tag = BaseDrmRequest.TAG;
                    message = missingKeyMessage;
                    Log.error(tag, message);
                } else if (tokenId != null) {
                    result = retrySession.decrypt(tokenId.rawBytes, data);
                } else {
                    tag = BaseDrmRequest.TAG;
                    message = missingCipherMessage;
                    Log.error(tag, message);
                }
            } catch (Throwable retryError) {
                if (!baseDrmRequest.handleRetryFailure(retryError)) {
                    result = BaseDrmRequest.EMPTY_BYTES;
                    return result;
                }
            }
        }
        // Null here means a logged failure or a handled retry error; callers get an empty array
        // rather than null.
        if (result != null) {
            return result;
        }
        result = BaseDrmRequest.EMPTY_BYTES;
        return result;
    }

    /**
     * Retries once after clearing the cached session, only if shouldRetry accepts the error. The
     * return value of handleRetryFailure is ignored here, and any failure yields EMPTY_BYTES.
     */
    public final byte[] encryptData(SecureToken secureToken, TokenId tokenId, byte[] data, byte[] extraData) {
        BaseDrmRequest baseDrmRequest = (BaseDrmRequest) this.delegate;
        baseDrmRequest.getClass();
        byte[] result = null;
        try {
            result = baseDrmRequest.encrypt(secureToken, tokenId, data, extraData);
        } catch (Throwable error) {
            if (baseDrmRequest.shouldRetry(error)) {
                secureToken.cachedSession = null;
                try {
                    result = baseDrmRequest.encrypt(secureToken, tokenId, data, extraData);
                } catch (Throwable retryError) {
                    baseDrmRequest.handleRetryFailure(retryError);
                }
            }
        }
        return result == null ? BaseDrmRequest.EMPTY_BYTES : result;
    }

    /**
     * Uses the same single-retry pattern as encryptData. A failed sign after the retry yields
     * EMPTY_BYTES, never null.
     */
    public final byte[] signData(SecureToken secureToken, TokenId tokenId, byte[] data, byte[] extraData) {
        BaseDrmRequest baseDrmRequest = (BaseDrmRequest) this.delegate;
        baseDrmRequest.getClass();
        Log.debug(BaseDrmRequest.TAG, encryptLogMessage);
        byte[] result = null;
        try {
            result = baseDrmRequest.sign(secureToken, tokenId, data, extraData);
        } catch (Throwable error) {
            if (baseDrmRequest.shouldRetry(error)) {
                secureToken.cachedSession = null;
                try {
                    result = baseDrmRequest.sign(secureToken, tokenId, data, extraData);
                } catch (Throwable retryError) {
                    baseDrmRequest.handleRetryFailure(retryError);
                }
            }
        }
        return result == null ? BaseDrmRequest.EMPTY_BYTES : result;
    }

    /**
     * Only a successful session.verify can return true. A missing session, a null tokenId, a
     * non-retryable error or a rejected retry failure all give false.
     */
    public final boolean verifyData(SecureToken secureToken, TokenId tokenId, byte[] data, byte[] signature) {
        BaseDrmRequest baseDrmRequest = (BaseDrmRequest) this.delegate;
        baseDrmRequest.getClass();
        boolean verified = false;
        try {
            LicenseManager session = baseDrmRequest.getSession(secureToken);
            String tag;
            String message;
            if (session == null) {
                tag = BaseDrmRequest.TAG;
                message = verifyFailMessage;
                Log.error(tag, message);
            } else if (tokenId != null) {
                verified = session.verify(tokenId.rawBytes, data, signature);
            } else {
                tag = BaseDrmRequest.TAG;
                message = missingSignatureMessage;
                Log.error(tag, message);
            }
        } catch (Throwable error) {
            if (!baseDrmRequest.shouldRetry(error)) {
                return false;
            }
            secureToken.cachedSession = null;
            try {
                LicenseManager retrySession = baseDrmRequest.getSession(secureToken);
                String tag;
                String message;
                if (retrySession == null) {
                    tag = BaseDrmRequest.TAG;
                    message = verifyFailMessage;
                    Log.error(tag, message);
                } else if (tokenId != null) {
                    verified = retrySession.verify(tokenId.rawBytes, data, signature);
                } else {
                    tag = BaseDrmRequest.TAG;
                    message = missingSignatureMessage;
                    Log.error(tag, message);
                }
            } catch (Throwable retryError) {
                if (!baseDrmRequest.handleRetryFailure(retryError)) {
                    return false;
                }
            }
        }
        // The guard skips the string concatenation when debug logging is off.
        if (Log.debugEnabled) {
            Log.debug(BaseDrmRequest.TAG, resultLogPrefix + verified);
        }
        return verified;
    }

    static {
        // Runs once at class load, before any method reads the message fields.
        initStrings(false);
    }
}
