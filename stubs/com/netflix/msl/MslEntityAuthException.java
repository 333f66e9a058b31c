// Stand-in for the message-security layer's entity-authentication error.
package com.netflix.msl;

import app.error.ErrorCode;

public class MslEntityAuthException extends MslException {
    public MslEntityAuthException(ErrorCode error) {
        super(error);
    }

    public MslEntityAuthException(ErrorCode error, String details) {
        super(error, details);
    }

    public MslEntityAuthException(ErrorCode error, Throwable cause) {
        super(error, cause);
    }

    /** The entity authentication data that failed, kept with the error. */
    public Object entityAuthData;

    public MslEntityAuthException b(Object entityAuthData) {
        this.entityAuthData = entityAuthData;
        return this;
    }
}
