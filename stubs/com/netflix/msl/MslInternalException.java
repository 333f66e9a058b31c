// Stand-in for the message-security layer's internal error: a state the code never expects.
package com.netflix.msl;

public class MslInternalException extends RuntimeException {
    public MslInternalException(String message) {
        super(message);
    }

    public MslInternalException(String message, Throwable cause) {
        super(message, cause);
    }
}
