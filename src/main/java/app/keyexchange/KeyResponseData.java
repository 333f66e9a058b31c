/*
 * Base class for key response data. parse reads a master token, a scheme name and a payload object
 * from an encoded TrackRef. It checks that the ServerEndpoint knows the scheme and has a factory
 * for it, then builds an AsymmetricKeyResponseData from the payload. toObject goes the other way,
 * writing the master token, the scheme name and a nested payload holding the three key arrays;
 * toEncoding turns that object into bytes through the crypto context. Field names are set at class
 * load, and sneakyThrow lets parse raise checked MSL exceptions without declaring them.
 */
package app.keyexchange;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.io.MslEncoderException;

import java.util.Objects;

import encoding.CryptoContext;
import encoding.Encodable;
import encoding.EncodingFormat;
import encoding.TrackRef;

import app.error.ErrorCode;
import errors.ErrorOptionsKt;
import context.ServerEndpoint;

/** Key response data base class. */
public abstract class KeyResponseData implements Encodable {

    /**
     * Top-level field that holds the encoded master token.
     */
    static String keyPairKey;
    static String schemeNameKey;
    /**
     * Top-level field that holds the nested payload object.
     */
    static String payloadKey;
    static String encodingErrorMessage;
    /**
     * This and the next two are payload fields, written by toObject in the same order as the three
     * arrays.
     */
    static String signatureKeyName;
    static String wrappedKeyName;
    static String publicKeyName;

    /**
     * A true argument only triggers one extra pass with identical assignments.
     */
    public static void initStrings(boolean first) {
        if (first) initStrings(false);
        encodingErrorMessage = AsymmetricKeyRequestData.decodeString("");
        keyPairKey = AsymmetricKeyRequestData.decodeString("");
        schemeNameKey = AsymmetricKeyRequestData.decodeString("");
        signatureKeyName = AsymmetricKeyRequestData.decodeString("");
        wrappedKeyName = AsymmetricKeyRequestData.decodeString("");
        publicKeyName = AsymmetricKeyRequestData.decodeString("");
        payloadKey = AsymmetricKeyRequestData.decodeString("");
    }
    static {
        initStrings(false);
    }

    /**
     * Construct the key response data instance by parsing the
     * provided key response data.
     *
     * @param ctx MSL context.
     * @param encoding the encoded key response data.
     * @return the key response data instance.
     * @throws MslKeyExchangeException if the key exchange scheme is unknown
     *         or has no factory.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    public static KeyResponseData parse(final ServerEndpoint ctx, final TrackRef encoding) {
        // The outer catch takes every Throwable, so both MSL exception types and runtime errors
        // pass through sneakyThrow unchanged.
        try {
            final CryptoContext cryptoContext = ctx.getCryptoContext();
            try {
                // The master token is parsed before the scheme is looked up, so a bad token fails
                // before an unknown scheme is reported.
                final tokens.MasterToken masterToken = new tokens.MasterToken(ctx, encoding.getObject(keyPairKey, cryptoContext));
                final String schemeName = encoding.getString(schemeNameKey);
                final KeyExchangeScheme scheme = ctx.getKeyExchangeScheme(schemeName);
                // Scheme names unknown to the endpoint are reported with
                // UNRECOGNIZED_KEY_EXCHANGE_SCHEME.
                if (scheme == null) {
                    throw new MslKeyExchangeException(ErrorCode.UNRECOGNIZED_KEY_EXCHANGE_SCHEME, schemeName);
                }
                // The payload is read before the factory check, so a malformed payload is reported
                // as an encoding error before a missing factory.
                final TrackRef keyData = encoding.getObject(payloadKey, cryptoContext);
                // A scheme without a registered factory is reported with
                // MISSING_KEY_EXCHANGE_FACTORY.
                if (ctx.getKeyExchangeFactory(scheme) == null) {
                    throw new MslKeyExchangeException(ErrorCode.MISSING_KEY_EXCHANGE_FACTORY, scheme.name);
                }
                Objects.toString(keyData);
                // The payload is always parsed as asymmetric data, whatever scheme passed the
                // checks above.
                return new AsymmetricKeyResponseData(masterToken, keyData);
            } catch (final MslEncoderException e) {
                // Only MslEncoderException is wrapped here, as ENCODING_ERROR. The two key
                // exchange exceptions above pass through unchanged.
                throw new MslEncodingException(ErrorCode.ENCODING_ERROR, ErrorOptionsKt.formatDetails(encodingErrorMessage, encoding), e);
            }
        } catch (final Throwable t) {
            // rethrow checked MSL exceptions without declaring them
            throw sneakyThrow(t);
        }
    }

    /** Master token. */
    private final tokens.MasterToken keyPair;
    /** Key exchange scheme. */
    private final KeyExchangeScheme scheme;

    /**
     * Create a new key response data instance of the specified scheme.
     *
     * @param keyPair master token.
     * @param scheme key response data scheme.
     */
    public KeyResponseData(final tokens.MasterToken keyPair, final DefaultKeyExchangeScheme scheme) {
        // Stores the token as given; equals and hashCode below assume it is not null.
        this.keyPair = keyPair;
        this.scheme = scheme;
    }

    /**
     * @return the master token.
     */
    public tokens.MasterToken getKeyPair() {
        return keyPair;
    }

    /**
     * @return the key exchange scheme.
     */
    public KeyExchangeScheme getScheme() {
        return scheme;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KeyResponseData)) return false;
        final KeyResponseData that = (KeyResponseData)obj;
        // Two responses are equal only when both the master token and the scheme match; subclasses
        // add their own fields.
        return this.keyPair.equals(that.keyPair) && this.scheme.equals(that.scheme);
    }

    @Override
    public int hashCode() {
        // XOR of the master token hash and the scheme hash.
        return keyPair.hashCode() ^ scheme.hashCode();
    }

    @Override
    public byte[] toEncoding(final CryptoContext cryptoContext, final EncodingFormat format) throws MslEncoderException {
        // Builds the object with toObject, then has the crypto context serialize it in the
        // requested format.
        final TrackRef encode = toObject(cryptoContext, format);
        final byte[] encoding = cryptoContext.encodeObject(encode, format);
        return encoding;
    }

    @Override
    public TrackRef toObject(CryptoContext cryptoContext, EncodingFormat encodingFormat) {
        final TrackRef keyRequestData = cryptoContext.createObject();

        // The master token goes under the same top-level field that parse reads it from.
        keyRequestData.put(keyPair, keyPairKey);
        keyRequestData.put((Object) scheme.name, schemeNameKey);

        // The cast requires this to be an AsymmetricKeyResponseData; any other subclass would
        // throw ClassCastException here.
        final AsymmetricKeyResponseData asymmetric = (AsymmetricKeyResponseData) this;
        final TrackRef payload = cryptoContext.createObject();
        // Signature key, wrapped key and public key go under the same field names that
        // AsymmetricKeyResponseData reads.
        payload.put(asymmetric.signatureKey, signatureKeyName);
        payload.put(asymmetric.wrappedKey, wrappedKeyName);
        payload.put(asymmetric.publicKey, publicKeyName);

        // The payload is nested under the payload field rather than merged into the top-level
        // object.
        keyRequestData.put(payload, payloadKey);
        return keyRequestData;
    }

    /**
     * The unchecked cast to T is erased at runtime, so t is rethrown as is. The RuntimeException
     * return type lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
