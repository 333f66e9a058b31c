/*
 * Crypto context whose encrypt, decrypt, sign and verify calls delegate to an MslCryptoWrapper
 * session taken from a LoggingSessionManager, using two TokenId keys and a session key held as a
 * SecureToken. It is built either fresh from a key exchange, deriving the session key through
 * exchangeKeys, or restored from the JsonObject2 that serialize writes, rebuilding that key
 * through restoreKey. Each operation checks its key, then wraps engine failures in
 * WidevineContextException. decrypt and verify declare no checked exceptions and rethrow through
 * sneakyThrow. The static JSON key names and messages are filled when the class loads.
 */
package app.error;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

import java.util.Objects;
import java.util.Random;

import crypto.InsertPlayerContinuation;

import encoding.TrackRef;

import app.drm.license.LoggingSessionManager;
import app.drm.license.MslCryptoWrapper;
import app.keyexchange.AsymmetricKeyRequestData;
import app.keyexchange.AsymmetricKeyResponseData;
import auth.ResponseUtils;
import token.CallbackSink;

public final class WidevineCryptoContext extends crypto.EntityAuthenticationData {
    static String encryptErrorMessage;
    static String keyNameA;
    static String toStringPrefix;
    static String signErrorMessage;
    static String keyNameD;
    static String keyNameC;
    static String toStringSeparatorA;
    static String nullKeyMessage;
    static String verifyErrorMessage;
    static String toStringSeparatorD;
    static String toStringSuffix;
    static String toStringSeparatorC;
    static String nullEntityMessage;
    static String keyNameSession;
    static String decryptErrorMessage;
    static String keyNameB;
    static String signFailMessage;
    static String nullSignKeyMessage;
    /**
     * Source of the Random that fills each encryption IV; only the restoring constructor checks it
     * for null.
     */
    public final context.ServerEndpoint randomProvider;
    public final TokenId encryptionKey;
    public final TokenId signingKey;
    /**
     * Marked transient, as is cryptoKey, so default Java serialization skips both; serialize
     * stores the key id instead so restoreKey can rebuild cryptoKey.
     */
    public final transient MslCryptoWrapper engine;
    public final transient SecureToken cryptoKey;

    // ====================== Construction ======================

    public WidevineCryptoContext(CallbackSink sink, context.ServerEndpoint randomProvider, json.JsonObject2 data)
            throws RestoreKeyFailedException {
        String encKeyData = data.getString(keyNameA);
        String signKeyData = data.optString(keyNameB);
        String cryptoKeyData = data.optString(keyNameD);
        String storedSessionName = data.optString(keyNameSession);

        // A blank stored name selects the primary session; otherwise the named session is looked
        // up and the primary one is used when that returns null, so engine is assigned on both
        // branches.
        boolean nameMissing = ResponseUtils.isBlank(storedSessionName);
        LoggingSessionManager manager = (LoggingSessionManager) sink;
        if (nameMissing) {
            this.engine = manager.getPrimarySession();
            Object sessionLog = this.engine;
            Objects.toString(sessionLog);
        } else {
            MslCryptoWrapper session = manager.getSession(storedSessionName);
            Objects.toString(session);
            if (session == null) {
                session = manager.getPrimarySession();
            }
            this.engine = session;
        }

        // Checked after the session is chosen but before restoreKey, so a null provider fails with
        // IllegalStateException without touching the engine.
        if (randomProvider == null) {
            throw new IllegalStateException(nullEntityMessage);
        }

        this.randomProvider = randomProvider;
        this.encryptionKey = new TokenId(encKeyData);
        this.signingKey = new TokenId(signKeyData);
        // Must follow the engine assignment above, since the session key is rebuilt on the chosen
        // engine from its stored id.
        this.cryptoKey = engine.restoreKey(new TokenId(cryptoKeyData));
    }

    public WidevineCryptoContext(CallbackSink sink, context.ServerEndpoint randomProvider,
            AsymmetricKeyRequestData keyRequestData, AsymmetricKeyResponseData keyResponseData) {
        // A fresh exchange always uses the primary session, whereas restoration can pick a named
        // one.
        this.engine = ((LoggingSessionManager) sink).getPrimarySession();
        Object session = this.engine;
        Objects.toString(session);

        this.randomProvider = randomProvider;
        // encryptionKey takes the response's signature key and signingKey its wrapped key; both
        // then go to exchangeKeys with the request and the response's public key to derive
        // cryptoKey.
        this.encryptionKey = new TokenId(keyResponseData.getSignatureKey());
        this.signingKey = new TokenId(keyResponseData.getWrappedKey());

        this.cryptoKey = engine.exchangeKeys(
                keyRequestData,
                keyResponseData.getPublicKey(),
                encryptionKey,
                signingKey);
    }

    // ====================== Serialization ======================

    public final json.JsonObject2 serialize() {
        // The three key ids go under keyNameA, keyNameB and keyNameD, the names the restoring
        // constructor reads; JsonObject2.put takes the value first and the key second.
        json.JsonObject2 data = new json.JsonObject2();
        data.put((Object) this.encryptionKey.value, keyNameA);
        data.put((Object) this.signingKey.value, keyNameB);
        data.put((Object) this.cryptoKey.id.value, keyNameD);

        engine.getIdentity();
        data.put((Object) keyNameC, keyNameSession);
        return data;
    }

    // ====================== Cryptographic operations ======================

    @Override
    public final byte[] decrypt(byte[] input, encoding.CryptoContext cryptoContext) {
        // The outer try catches everything, including the missing-key MslCryptoException and the
        // WidevineContextException built below, and rethrows it unchanged through sneakyThrow.
        try {
            if (encryptionKey == null) {
                throw new MslCryptoException(ErrorCode.DECRYPT_KEY_MISSING, nullKeyMessage);
            }
            try {
                // lets the checked exception below be caught
                if (false) {
                    throw (DecryptFailedException) null;
                }
                // The envelope's version is read first, then its ciphertext and IV are taken from
                // it.
                TrackRef ref = cryptoContext.parseObject(input);
                crypto.LoadAchievementContinuation continuation = new crypto.LoadAchievementContinuation(ref, crypto.LoadAchievementContinuation.readVersion(ref));
                byte[] payload = continuation.ciphertext;
                // Empty ciphertext yields an empty result without calling the engine, matching
                // encrypt, which skips the engine for empty input.
                if (payload.length == 0) {
                    return new byte[0];
                }
                byte[] iv = continuation.iv;
                return engine.encryptData(cryptoKey, encryptionKey, payload, iv);
            } catch (DecryptFailedException ex) {
                // Reports the engine exception's cause when it has one, else the exception itself,
                // so the wrapper does not nest an extra layer.
                Throwable cause = ex.getCause();
                if (cause == null) {
                    cause = ex;
                }
                throw new WidevineContextException(decryptErrorMessage, cause);
            } catch (Throwable t) {
                throw new WidevineContextException(decryptErrorMessage, t);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final byte[] encrypt(byte[] input, encoding.CryptoContext cryptoContext, encoding.EncodingFormat format)
            throws MslCryptoException {
        // Unlike decrypt, this check sits outside any try, so the declared MslCryptoException
        // reaches the caller unwrapped.
        if (encryptionKey == null) {
            throw new MslCryptoException(ErrorCode.ENCRYPT_KEY_MISSING, nullKeyMessage);
        }
        try {
            // lets the checked exception below be caught
            if (false) {
                throw (EncryptFailedException) null;
            }
            // A new 16-byte IV is drawn on every call, even for empty input, and is stored in the
            // envelope beside the result so decrypt can read it back.
            Random random = randomProvider.getRandom();
            byte[] iv = new byte[16];
            random.nextBytes(iv);

            byte[] encrypted;
            if (input.length == 0) {
                encrypted = new byte[0];
            } else {
                encrypted = engine.signData(cryptoKey, encryptionKey, input, iv);
            }

            // The envelope pairs the IV with the engine output and is encoded in the requested
            // format by the given CryptoContext.
            crypto.LoadAchievementContinuation envelope = new crypto.LoadAchievementContinuation("", iv, encrypted);
            return cryptoContext.encodeObject(envelope.toObject(cryptoContext, format), format);
        } catch (EncryptFailedException ex) {
            Throwable cause = ex.getCause();
            if (cause == null) {
                cause = ex;
            }
            throw new WidevineContextException(encryptErrorMessage, cause);
        } catch (Throwable t) {
            throw new WidevineContextException(encryptErrorMessage, t);
        }
    }

    @Override
    public final byte[] sign(byte[] input, encoding.CryptoContext cryptoContext, encoding.EncodingFormat format)
            throws MslCryptoException {
        // Thrown before the try, so a missing signing key surfaces as the declared
        // MslCryptoException.
        if (signingKey == null) {
            throw new MslCryptoException(ErrorCode.SIGN_KEY_MISSING, nullSignKeyMessage);
        }
        try {
            // lets the checked exception below be caught
            if (false) {
                throw (SignFailedException) null;
            }
            // The engine output for the input under cryptoKey and signingKey is wrapped in
            // InsertPlayerContinuation and encoded in the requested format.
            byte[] decrypted = engine.decryptData(cryptoKey, signingKey, input);
            InsertPlayerContinuation verificationData = new InsertPlayerContinuation(decrypted);
            return verificationData.getBytes(cryptoContext, format);
        } catch (SignFailedException ex) {
            Throwable cause = ex.getCause();
            if (cause == null) {
                cause = ex;
            }
            // SignFailedException uses signFailMessage while every other failure uses
            // signErrorMessage, so the two paths report different messages.
            throw new WidevineContextException(signFailMessage, cause);
        } catch (Throwable t) {
            throw new WidevineContextException(signErrorMessage, t);
        }
    }

    @Override
    public final boolean verify(byte[] message, byte[] signature, encoding.CryptoContext cryptoContext) {
        // Returns verifyData's boolean as is; errors are thrown rather than mapped to false.
        try {
            if (signingKey == null) {
                throw new MslCryptoException(ErrorCode.VERIFY_KEY_MISSING, nullSignKeyMessage);
            }
            try {
                // lets the checked exceptions below be caught
                if (false) {
                    throw (MslEncodingException) null;
                }
                if (false) {
                    throw (VerifyFailedException) null;
                }
                // Only the signature field parsed from the signature bytes reaches the engine,
                // along with the raw message.
                InsertPlayerContinuation verificationData = InsertPlayerContinuation.parse(signature, cryptoContext);
                return engine.verifyData(cryptoKey, signingKey, message, verificationData.signature);
            } catch (MslEncodingException ex) {
                throw new MslCryptoException(ErrorCode.SIGNATURE_DECODE_ERROR, ex);
            } catch (MslCryptoException ex) {
                // Rethrown as is so the catch-all below does not wrap crypto errors raised by
                // parsing or the engine.
                throw ex;
            } catch (VerifyFailedException ex) {
                Throwable cause = ex.getCause();
                if (cause == null) {
                    cause = ex;
                }
                throw new WidevineContextException(verifyErrorMessage, cause);
            } catch (Throwable t) {
                throw new WidevineContextException(verifyErrorMessage, t);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // ====================== Object overrides ======================

    @Override
    public final String toString() {
        // StringBuilder.append renders each TokenId and the SecureToken through their own
        // toString.
        return new StringBuilder(toStringPrefix)
                .append(encryptionKey)
                .append(toStringSeparatorA)
                .append(signingKey)
                .append(toStringSeparatorC)
                .append(randomProvider)
                .append(toStringSeparatorD)
                .append(cryptoKey)
                .append(toStringSuffix)
                .toString();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the method end.
        throw (T) thrown;
    }

    // ====================== Obfuscation ======================

 static {
        initStrings(false);
    }

    /**
     * Passing true assigns every string twice with the same result; the static block calls it once
     * with false.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        nullKeyMessage = SecureToken.decode("");
        toStringSeparatorA = SecureToken.decode("");
        verifyErrorMessage = SecureToken.decode("");
        keyNameC = SecureToken.decode("");
        toStringSeparatorD = SecureToken.decode("");
        keyNameB = SecureToken.decode("");
        keyNameD = SecureToken.decode("");
        nullSignKeyMessage = SecureToken.decode("");
        decryptErrorMessage = SecureToken.decode("");
        toStringSuffix = SecureToken.decode("");
        keyNameA = SecureToken.decode("");
        signErrorMessage = SecureToken.decode("");
        toStringSeparatorC = SecureToken.decode("");
        nullEntityMessage = SecureToken.decode("");
        toStringPrefix = SecureToken.decode("");
        keyNameSession = SecureToken.decode("");
        signFailMessage = SecureToken.decode("");
        encryptErrorMessage = SecureToken.decode("");
    }
}
