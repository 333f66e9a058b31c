/*
 * Routes the logging platform's local log calls to the app's Log utility under one static tag. The
 * plain or format variant is chosen by whether arguments are passed.
 */
package app.diagnostics;

import com.netflix.cl.Platform;
import com.netflix.mediaclient.Log;

class LocalLoggerImpl implements Platform.LocalLogger {
    final PlatformImpl owner;
    static String logTag;

    static {
        LocalLoggerImpl.initStrings(false);
    }

    public LocalLoggerImpl(PlatformImpl owner) {
        super();
        this.owner = owner;
    }

    public static void initStrings(boolean repeat) {
        if(repeat) {
            LocalLoggerImpl.initStrings(false);
        }

        LocalLoggerImpl.logTag = LoggerConfig.xorWithKey("");
    }

    public void debug(String message) {
        Log.debug(LocalLoggerImpl.logTag, message);
    }

    public void debug(String message, Object ... args) {
        Log.debugFormat(LocalLoggerImpl.logTag, message, args);
    }

    public void error(String message) {
        Log.error(LocalLoggerImpl.logTag, message);
    }

    public void error(String message, Object ... args) {
        Log.errorFormat(LocalLoggerImpl.logTag, message, args);
    }

    /**
     * Returns true unconditionally, independent of Log.debugEnabled.
     */
    public boolean isDebug() {
        return true;
    }
}
