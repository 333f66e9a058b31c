// Stand-in for the message-security layer's key-exchange error.
package com.netflix.msl;

import app.error.ErrorCode;

public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(ErrorCode error) {
        super(error);
    }

    public MslKeyExchangeException(ErrorCode error, String details) {
        super(error, details);
    }

    public MslKeyExchangeException(ErrorCode error, Throwable cause) {
        super(error, cause);
    }

    public MslKeyExchangeException(ErrorCode error, String details, Throwable cause) {
        super(error, details, cause);
    }
}
