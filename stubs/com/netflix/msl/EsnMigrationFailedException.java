// Stand-in for the message-security layer's error: moving the stored keys to a new device identity failed.
package com.netflix.msl;

public class EsnMigrationFailedException extends Exception {
    public EsnMigrationFailedException(String message) {
        super(message);
    }

    public EsnMigrationFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
