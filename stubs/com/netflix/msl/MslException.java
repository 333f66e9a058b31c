// Stand-in for the message-security layer's base error: carries the error code that tells what failed.
package com.netflix.msl;

import app.error.ErrorCode;

public class MslException extends Exception {
    public final ErrorCode error;

    public MslException(ErrorCode error) {
        this(error, error.message, null);
    }

    public MslException(ErrorCode error, String details) {
        this(error, error.message + (details == null ? "" : " " + details), null);
    }

    public MslException(ErrorCode error, Throwable cause) {
        this(error, error.message, cause);
    }

    public MslException(ErrorCode error, String details, Throwable cause) {
        super(details, cause);
        this.error = error;
    }

    public ErrorCode getError() {
        return error;
    }
}
