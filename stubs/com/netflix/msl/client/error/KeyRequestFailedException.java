// Stand-in for the message-security client's error: the DRM device could not make a key request.
package com.netflix.msl.client.error;

public class KeyRequestFailedException extends Exception {
    public KeyRequestFailedException(String message) {
        super(message);
    }

    public KeyRequestFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
