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

/** Key request data base class. */
public abstract class KeyRequestData implements Encodable {

    static String schemeNameKey;
    static String optionalDataKey;
    static String encodingErrorMessage;
    static String payloadKey;
    static String publicKeyName;

    public static void initStrings(boolean first) {
        if (first) initStrings(false);
        schemeNameKey = AsymmetricKeyRequestData.decodeString("");
        payloadKey = AsymmetricKeyRequestData.decodeString("");
        encodingErrorMessage = AsymmetricKeyRequestData.decodeString("");
        publicKeyName = AsymmetricKeyRequestData.decodeString("");

        optionalDataKey = AsymmetricKeyRequestData.decodeString("");
    }
    static {
        initStrings(false);
    }

    /**
     * Construct the key request data instance by parsing the
     * provided key request data.
     *
     * @param ctx MSL context.
     * @param encoding the encoded key request data.
     * @return the key request data instance.
     * @throws MslKeyExchangeException if the key exchange scheme is unknown
     *         or has no factory.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    public static KeyRequestData parse(final ServerEndpoint ctx, final TrackRef encoding) {
        try {
            try {
                final String schemeName = encoding.getString(schemeNameKey);
                final KeyExchangeScheme scheme = ctx.getKeyExchangeScheme(schemeName);
                if (scheme == null) {
                    throw new MslKeyExchangeException(ErrorCode.UNRECOGNIZED_KEY_EXCHANGE_SCHEME, schemeName);
                }
                final CryptoContext cryptoContext = ctx.getCryptoContext();
                final TrackRef keyData = encoding.getObject(payloadKey, cryptoContext);
                if (ctx.getKeyExchangeFactory(scheme) == null) {
                    throw new MslKeyExchangeException(ErrorCode.MISSING_KEY_EXCHANGE_FACTORY, scheme.name);
                }
                Objects.toString(keyData);
                return new AsymmetricKeyRequestData(keyData);
            } catch (final MslEncoderException e) {
                throw new MslEncodingException(ErrorCode.ENCODING_ERROR, ErrorOptionsKt.formatDetails(encodingErrorMessage, encoding), e);
            }
        } catch (final Throwable t) {
            // rethrow checked MSL exceptions without declaring them
            throw sneakyThrow(t);
        }
    }

    /** Key exchange scheme. */
    private final KeyExchangeScheme scheme;

    /**
     * Create a new key request data instance of the specified scheme.
     *
     * @param scheme key request data scheme.
     */
    public KeyRequestData(final DefaultKeyExchangeScheme scheme) {
        this.scheme = scheme;
    }

    /**
     * @return the key exchange scheme.
     */
    public KeyExchangeScheme getScheme() {
        return scheme;
    }


    @Override
    public byte[] toEncoding(final CryptoContext cryptoContext, final EncodingFormat format) throws MslEncoderException {
        final TrackRef encode = toObject(cryptoContext, format);
        final byte[] encoding = cryptoContext.encodeObject(encode, format);
        return encoding;
    }

    @Override
    public TrackRef toObject(CryptoContext cryptoContext, EncodingFormat encodingFormat) {
        final TrackRef keyRequestData = cryptoContext.createObject();
        keyRequestData.put((Object) scheme.name, schemeNameKey);

        final AsymmetricKeyRequestData asymmetric = (AsymmetricKeyRequestData) this;
        final TrackRef payload = cryptoContext.createObject();
        payload.put(asymmetric.publicValue, publicKeyName);
        final byte[] mechanismData = asymmetric.mechanismData;
        if (mechanismData != null) {
            payload.put(mechanismData, optionalDataKey);
        }

        keyRequestData.put(payload, payloadKey);
        return keyRequestData;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KeyRequestData)) return false;
        final KeyRequestData that = (KeyRequestData)obj;
        return this.scheme.equals(that.scheme);
    }

    @Override
    public int hashCode() {
        return scheme.hashCode();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
