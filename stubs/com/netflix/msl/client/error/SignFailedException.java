// Stand-in for the message-security client's error: the DRM device failed while signing with a device key.
package com.netflix.msl.client.error;

public class SignFailedException extends Exception {
    public SignFailedException(String message) {
        super(message);
    }

    public SignFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
