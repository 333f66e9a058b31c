// Stand-in for the message-security client's error: the DRM device failed while restoring a stored device key.
package com.netflix.msl.client.error;

public class RestoreKeyFailedException extends Exception {
    public RestoreKeyFailedException(String message) {
        super(message);
    }

    public RestoreKeyFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
