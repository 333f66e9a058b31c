// Stand-in for the message-security layer's error of a device-backed crypto operation that failed.
package com.netflix.msl;

public class WidevineContextException extends RuntimeException {
    public WidevineContextException(String message, Throwable cause) {
        super(message, cause);
    }
}
