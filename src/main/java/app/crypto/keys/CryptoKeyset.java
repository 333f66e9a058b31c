/*
 * Read-only view of a key: its id, its SecretKey and an int version number.
 */
package app.crypto.keys;

import javax.crypto.SecretKey;

public interface CryptoKeyset {
    String getKeyId();

    SecretKey getSecretKey();

    int getKeyVersion();
}
