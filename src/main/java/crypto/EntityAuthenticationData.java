package crypto;

import com.netflix.msl.MslCryptoException;

import encoding.CryptoContext;
import encoding.EncodingFormat;

/** A crypto context of the message layer: enciphers, deciphers, signs and verifies message data. */
public abstract class EntityAuthenticationData {
    public abstract byte[] encrypt(byte[] data, CryptoContext encoder, EncodingFormat format) throws MslCryptoException;

    public abstract byte[] decrypt(byte[] data, CryptoContext encoder) throws MslCryptoException;

    public abstract byte[] sign(byte[] data, CryptoContext encoder, EncodingFormat format) throws MslCryptoException;

    public abstract boolean verify(byte[] data, byte[] signature, CryptoContext encoder) throws MslCryptoException;
}
