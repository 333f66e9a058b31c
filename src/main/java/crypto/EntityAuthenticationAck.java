package crypto;

import encoding.CryptoContext;
import encoding.EncodingFormat;

/**
 * The crypto context of an entity known only by its identity: data passes as it is, without a
 * signature, and nothing can be checked against one.
 */
public final class EntityAuthenticationAck extends EntityAuthenticationData {
    @Override
    public byte[] encrypt(byte[] data, CryptoContext encoder, EncodingFormat format) {
        return data;
    }

    @Override
    public byte[] decrypt(byte[] data, CryptoContext encoder) {
        return data;
    }

    @Override
    public byte[] sign(byte[] data, CryptoContext encoder, EncodingFormat format) {
        return new byte[0];
    }

    @Override
    public boolean verify(byte[] data, byte[] signature, CryptoContext encoder) {
        return false;
    }
}
