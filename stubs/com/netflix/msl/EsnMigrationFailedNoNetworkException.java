// Stand-in for the message-security layer's error: the device identity must be moved, and there is no network to do it.
package com.netflix.msl;

public class EsnMigrationFailedNoNetworkException extends Exception {
    public EsnMigrationFailedNoNetworkException() {
        super("Device identity migration needs the network.");
    }
}
