// Stand-in for the message-security client's error: the DRM device failed while decrypting with a device key.
package com.netflix.msl.client.error;

public class DecryptFailedException extends Exception {
    public DecryptFailedException(String message) {
        super(message);
    }

    public DecryptFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
