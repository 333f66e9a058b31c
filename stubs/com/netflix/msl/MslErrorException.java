// Stand-in for the message-security layer's error response: the server answered with an error code.
package com.netflix.msl;

import app.error.ErrorCode;

public class MslErrorException extends Exception {
    public final ErrorCode a;

    public MslErrorException(ErrorCode error, String message) {
        super(message == null ? error.message : message);
        this.a = error;
    }
}
