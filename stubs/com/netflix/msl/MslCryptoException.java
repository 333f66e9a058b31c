// Stand-in for the message-security layer's crypto error.
package com.netflix.msl;

import app.error.ErrorCode;

public class MslCryptoException extends MslException {
    public MslCryptoException(ErrorCode error) {
        super(error);
    }

    public MslCryptoException(ErrorCode error, String details) {
        super(error, details);
    }

    public MslCryptoException(ErrorCode error, Throwable cause) {
        super(error, cause);
    }

    public MslCryptoException(ErrorCode error, String details, Throwable cause) {
        super(error, details, cause);
    }
}
