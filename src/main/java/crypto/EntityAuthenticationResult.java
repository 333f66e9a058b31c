package crypto;

import app.error.ErrorCode;

import com.netflix.msl.MslCryptoException;

import encoding.CryptoContext;
import encoding.EncodingFormat;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

import javax.crypto.Cipher;

/**
 * The crypto context of an entity that authenticated with a key pair: RSA keys encipher (OAEP) and
 * sign (SHA-256), EC keys only sign. Either key may be missing, which leaves its operations out.
 */
public final class EntityAuthenticationResult extends EntityAuthenticationData {
    public final String identity;
    public final PrivateKey privateKey;
    public final PublicKey publicKey;
    public final AuthenticationLevel level;

    public EntityAuthenticationResult(String identity, PrivateKey privateKey, PublicKey publicKey, AuthenticationLevel level) {
        this.identity = identity;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.level = level;
    }

    @Override
    public byte[] encrypt(byte[] data, CryptoContext encoder, EncodingFormat format) throws MslCryptoException {
        return cipher(Cipher.ENCRYPT_MODE, publicKey, data);
    }

    @Override
    public byte[] decrypt(byte[] data, CryptoContext encoder) throws MslCryptoException {
        return cipher(Cipher.DECRYPT_MODE, privateKey, data);
    }

    @Override
    public byte[] sign(byte[] data, CryptoContext encoder, EncodingFormat format) throws MslCryptoException {
        if (privateKey == null) {
            throw new MslCryptoException(ErrorCode.SIGN_KEY_MISSING, identity);
        }
        try {
            Signature signature = Signature.getInstance(signatureAlgorithm(privateKey.getAlgorithm()));
            signature.initSign(privateKey);
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            throw new MslCryptoException(ErrorCode.SIGNATURE_ERROR, identity, e);
        }
    }

    @Override
    public boolean verify(byte[] data, byte[] signature, CryptoContext encoder) throws MslCryptoException {
        if (publicKey == null) {
            throw new MslCryptoException(ErrorCode.VERIFY_KEY_MISSING, identity);
        }
        try {
            Signature verifier = Signature.getInstance(signatureAlgorithm(publicKey.getAlgorithm()));
            verifier.initVerify(publicKey);
            verifier.update(data);
            return verifier.verify(signature);
        } catch (Exception e) {
            throw new MslCryptoException(ErrorCode.SIGNATURE_ERROR, identity, e);
        }
    }

    private byte[] cipher(int mode, java.security.Key key, byte[] data) throws MslCryptoException {
        if (key == null) {
            throw new MslCryptoException(mode == Cipher.ENCRYPT_MODE ? ErrorCode.ENCRYPT_KEY_MISSING : ErrorCode.DECRYPT_KEY_MISSING, identity);
        }
        if (!"RSA".equals(key.getAlgorithm())) {
            throw new MslCryptoException(ErrorCode.ENCRYPT_NOT_SUPPORTED, key.getAlgorithm());
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new MslCryptoException(ErrorCode.CIPHER_ERROR, identity, e);
        }
    }

    private static String signatureAlgorithm(String keyAlgorithm) {
        return "EC".equals(keyAlgorithm) ? "SHA256withECDSA" : "SHA256withRSA";
    }
}
