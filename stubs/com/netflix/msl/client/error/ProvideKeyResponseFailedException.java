// Stand-in for the message-security client's error: the DRM device failed while handing a key response to the device.
package com.netflix.msl.client.error;

public class ProvideKeyResponseFailedException extends Exception {
    public ProvideKeyResponseFailedException(String message) {
        super(message);
    }

    public ProvideKeyResponseFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
