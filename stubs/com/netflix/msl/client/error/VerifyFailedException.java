// Stand-in for the message-security client's error: the DRM device failed while verifying a signature with a device key.
package com.netflix.msl.client.error;

public class VerifyFailedException extends Exception {
    public VerifyFailedException(String message) {
        super(message);
    }

    public VerifyFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
