// Stand-in for the message-security layer's encoding error.
package com.netflix.msl;

import app.error.ErrorCode;

public class MslEncodingException extends MslException {
    public MslEncodingException(ErrorCode error) {
        super(error);
    }

    public MslEncodingException(ErrorCode error, String details) {
        super(error, details);
    }

    public MslEncodingException(ErrorCode error, Throwable cause) {
        super(error, cause);
    }

    public MslEncodingException(ErrorCode error, String details, Throwable cause) {
        super(error, details, cause);
    }
}
