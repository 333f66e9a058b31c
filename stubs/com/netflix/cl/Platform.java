// Stand-in for the client-event-logging library: what the host hands the logger (local log, error reporting).
package com.netflix.cl;

public interface Platform {
    interface LocalLogger {
        void debug(String message);

        void debug(String message, Object... args);

        void error(String message);

        void error(String message, Object... args);

        boolean isDebug();
    }

    interface ErrorReporter {
        void logHandledException(String message);

        void logHandledException(String message, Throwable throwable);
    }

    interface PlatformImpl {
    }
}
