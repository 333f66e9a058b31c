// Stand-in for the client-event-logging library: turns a throwable into a logged error.
package com.netflix.cl.util;

import android.util.Log;
import com.netflix.cl.model.Error;

public final class ExtCLUtils {
    private ExtCLUtils() {
    }

    public static Error toError(String source, Throwable throwable) {
        return toError(source, null, throwable);
    }

    public static Error toError(String source, String message, Throwable throwable) {
        String text = message != null ? message : throwable != null ? String.valueOf(throwable.getMessage()) : null;
        return new Error(source, text, throwable != null ? Log.getStackTraceString(throwable) : null);
    }
}
