package app.transport;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

import app.error.ErrorCode;

import crypto.EntityAuthenticationData;

import encoding.EncodingFormat;
import encoding.TrackRef;

import msl.message.PayloadEncoder;

/**
 * Writes a message (header and payload) and reads the payload of an answer. With a crypto context the
 * payload is enciphered and signed as the message asks, and an answer's signature is checked before
 * its payload is deciphered.
 */
public final class DefaultEncoder {
    public byte[] encode(PayloadEncoder encoder, TrackRef header, byte[] payload, boolean encryption, boolean integrity,
                         EntityAuthenticationData crypto) throws MslEncoderException, MslCryptoException {
        byte[] data = payload == null ? new byte[0] : payload;
        TrackRef message = encoder.create();
        message.put(header, "header");
        if (crypto != null && encryption) {
            data = crypto.encrypt(data, encoder.encoder, EncodingFormat.JSON);
            message.put(true, "encrypted");
        }
        message.put(data, "payload");
        if (crypto != null && integrity) {
            message.put(crypto.sign(data, encoder.encoder, EncodingFormat.JSON), "signature");
        }
        return encoder.encode(message);
    }

    /** The payload of an answer; a body that is no message is the payload itself. */
    public byte[] decode(PayloadEncoder encoder, byte[] body, EntityAuthenticationData crypto)
            throws MslEncoderException, MslCryptoException, MslEncodingException {
        TrackRef message;
        try {
            message = encoder.parse(body);
        } catch (MslEncoderException notAMessage) {
            return body;
        }
        if (!message.has("payload")) {
            return body;
        }
        byte[] data = message.getBytes("payload");
        byte[] signature = message.optBytes("signature");
        boolean encrypted = message.has("encrypted");
        if ((signature != null || encrypted) && crypto == null) {
            throw new MslEncodingException(ErrorCode.MASTER_TOKEN_MISSING);
        }
        if (signature != null && !crypto.verify(data, signature, encoder.encoder)) {
            throw new MslCryptoException(ErrorCode.SIGNATURE_ERROR);
        }
        return encrypted ? crypto.decrypt(data, encoder.encoder) : data;
    }
}
