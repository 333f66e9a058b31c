// Stand-in for the message-security client's error: the DRM device failed while encrypting with a device key.
package com.netflix.msl.client.error;

public class EncryptFailedException extends Exception {
    public EncryptFailedException(String message) {
        super(message);
    }

    public EncryptFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
