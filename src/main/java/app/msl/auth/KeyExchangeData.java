package app.msl.auth;

import app.error.ErrorCode;
import app.error.ErrorCode2;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;
import crypto.ErrorMessages;
import crypto.Signer;
import encoding.CryptoContext;
import encoding.EncodingFormat;
import encoding.TrackRef;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;
import token.TokenInfo;

/**
 * <p>Preshared key key request data.</p>
 *
 */
public final class KeyExchangeData extends KeyExchange {
    /**
     * <p>Create key request data and sign it.</p>
     *
     * @param identity entity identity.
     * @param tag      request resend tag. May be {@code null}.
     * @param keyInfo  key information.
     * @param signer   request message signer.
     * @param payload  payload data. May be {@code null}.
     * @throws MslCryptoException if there is an error signing the data.
     */
    public KeyExchangeData(final String identity, final String tag,
                           final TokenInfo keyInfo, final Signer signer, final byte[] payload)
            throws MslCryptoException {
        super(AuthSchemeType.KEY_EXCHANGE);
        this.identity = identity;
        this.tag = tag;
        this.keyInfo = keyInfo;
        this.payload = payload;

        try {
            this.signature = signer.sign(toBytes()).getBytes();
        } catch (MslCryptoException e) {
            throw new MslCryptoException(ErrorCode2.GENERIC, e);
        }
    }

    /**
     * <p>Construct new key request data from the provided encoded
     * object.</p>
     *
     * @param keyRequestData the encoded key request data.
     * @throws MslEncodingException if there is a problem parsing the data.
     */
    public KeyExchangeData(final TrackRef keyRequestData) throws MslEncodingException {
        super(AuthSchemeType.KEY_EXCHANGE);
        try {
            this.identity = keyRequestData.getString(identityKey);
            this.tag = keyRequestData.optString(tagKey);
            final String keyData = keyRequestData.getString(keyDataKey);
            final int keyVersion = keyRequestData.getInt(keyVersionKey);
            this.keyInfo = new TokenInfo(keyData, keyVersion);
            this.payload = keyRequestData.getOptionalBytes(payloadKey);
            this.signature = keyRequestData.getBytes(signatureKey);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(ErrorCode.DECODE_FAILED,
                            ErrorMessages.format(errorKey, keyRequestData), e);
        }
    }

    @Override
    public final String getIdentity() { return identity; }

    /**
     * <p>Encodes all fields of this request data into a new object.</p>
     *
     * @param cc the crypto context.
     * @param eF the encoding format.
     * @return the encoded request data.
     */
    @Override
    public final TrackRef toMessage(final CryptoContext cc, final EncodingFormat eF) {
        final TrackRef messageRef = cc.newTrackRef();
        messageRef.put((Object) identity, identityKey);
        messageRef.put((Object) tag, tagKey);
        messageRef.put((Object) keyInfo.keyData, keyDataKey);
        messageRef.put(keyInfo.keyVersion, keyVersionKey);
        messageRef.put(payload, payloadKey);
        messageRef.put(signature, signatureKey);

        return messageRef;
    }

    /**
     * @return the message bytes to be signed.
     */
    public final byte[] toBytes() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            baos.write(identity.getBytes(StandardCharsets.UTF_8));
            if (tag != null)
                baos.write(tag.getBytes(StandardCharsets.UTF_8));
            baos.write(keyInfo.keyData.getBytes(StandardCharsets.UTF_8));
            baos.write(String.valueOf(keyInfo.keyVersion).getBytes(StandardCharsets.UTF_8));
            if (payload != null)
                baos.write(payload);
        } catch (final IOException e) {
            throw new MslInternalException(encodeError);
        }

        return baos.toByteArray();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KeyExchangeData))
            return false;
        final KeyExchangeData that = (KeyExchangeData)obj;
        return super.equals(obj) &&
                identity.equals(that.identity) &&
                Objects.equals(tag, that.tag) &&
                Arrays.equals(payload, that.payload) &&
                Arrays.equals(signature, that.signature) &&
                keyInfo.equals(that.keyInfo);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^
                identity.hashCode() ^
                Objects.hashCode(tag) ^
                keyInfo.hashCode() ^
                Arrays.hashCode(signature) ^
                Arrays.hashCode(payload);
    }

    /**
     * Entity identity.
     */
    public final String identity;
    /**
     * Request resend tag.
     */
    public final String tag;
    /**
     * Key information.
     */
    public final TokenInfo keyInfo;
    /**
     * Request message signature.
     */
    public final byte[] signature;
    /**
     * Optional request payload.
     */
    public final byte[] payload;

    static {
        initStatics(false);
    }

    public static void initStatics(boolean x) {if (x) initStatics(false); payloadKey=PlayerFlowQuery.decode("");
        encodeError=PlayerFlowQuery.decode("");
        keyDataKey=PlayerFlowQuery.decode("");
        keyVersionKey=PlayerFlowQuery.decode("");
        identityKey=PlayerFlowQuery.decode("");
        errorKey=PlayerFlowQuery.decode("");
        signatureKey=PlayerFlowQuery.decode("");
        tagKey=PlayerFlowQuery.decode("");}
    static String encodeError;
    /**
     * Key for the entity identity.
     */
    static String identityKey;
    /**
     * Key for the tag.
     */
    static String tagKey;
    /**
     * Key for the key data.
     */
    static String keyDataKey;
    /**
     * Key for the key version.
     */
    static String keyVersionKey;
    /**
     * Key for the payload.
     */
    static String payloadKey;
    /**
     * Key for the signature.
     */
    static String signatureKey;
    static String errorKey;
}
