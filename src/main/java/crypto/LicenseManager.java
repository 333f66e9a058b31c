package crypto;

import app.drm2.CryptoSession;

/**
 * A Widevine crypto session opened on the keys of one license: signs with and checks against the
 * license's keys (the message layer's sign and verify go here).
 */
public final class LicenseManager {
    public final CryptoSession cryptoSession;

    public LicenseManager(CryptoSession cryptoSession) {
        this.cryptoSession = cryptoSession;
    }

    /** Signs the data with the key named by keyId (called by MslCryptoWrapper.decryptData). */
    public final byte[] decrypt(byte[] keyId, byte[] data) {
        return cryptoSession.session.sign(keyId, data);
    }

    public final boolean verify(byte[] keyId, byte[] data, byte[] signature) {
        return cryptoSession.session.verify(keyId, data, signature);
    }

    public final byte[] encipher(byte[] keyId, byte[] data, byte[] iv) {
        return cryptoSession.session.encrypt(keyId, data, iv);
    }

    public final byte[] decipher(byte[] keyId, byte[] data, byte[] iv) {
        return cryptoSession.session.decrypt(keyId, data, iv);
    }
}
