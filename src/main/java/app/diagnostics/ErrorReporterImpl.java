/*
 * Implements the logging platform's error reporter with both handled-exception methods empty, so
 * reports passed to it are dropped.
 */
package app.diagnostics;

import com.netflix.cl.Platform;

class ErrorReporterImpl implements Platform.ErrorReporter {
    final PlatformImpl owner;

    public ErrorReporterImpl(PlatformImpl owner) {
        super();
        this.owner = owner;
    }

    public void logHandledException(String message) {
    }

    public void logHandledException(String message, Throwable throwable) {
    }
}
