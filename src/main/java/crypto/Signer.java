package crypto;

import com.netflix.msl.MslCryptoException;

/** Signs the entity's authentication data; the signature comes back as text. */
public interface Signer {
    String sign(byte[] data) throws MslCryptoException;
}
