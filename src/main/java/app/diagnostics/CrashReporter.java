/*
 * Records crashes and handled exceptions through the client-logging library. installHandler wraps
 * the current default uncaught-exception handler. On a crash it converts the throwable to an Error
 * model, writes that model's JSON to preferences, flushes them, and then delegates to the handler
 * that was installed before. reportException instead serializes the throwable and logs it as an
 * ExceptionOccurred event on the shared Logger. Every tag and message comes from the static fields
 * that initStrings fills when the class loads.
 */
package app.diagnostics;

import android.content.Context;

import app.json.ContextHolder;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;

import org.json.JSONException;

public abstract class CrashReporter {
    static String logTag;
    static String sourceTag;
    static String logFormat;
    static String storageKey;
    static String errorMessage;
    static String debugText;
    static String errorText;
    static String handlerTag;
    static String sourceName;

    static {
        CrashReporter.initStrings(false);
    }

    /**
     * With repeat true, a full non-repeat pass runs first and then the assignments run again, so
     * each field ends up set by the final pass either way.
     */
    public static void initStrings(boolean repeat) {
        if(repeat) {
            CrashReporter.initStrings(false);
        }

        CrashReporter.logFormat = LoggerConfig.xorWithKey("");
        CrashReporter.errorMessage = LoggerConfig.xorWithKey("");
        CrashReporter.sourceTag = LoggerConfig.xorWithKey("");
        CrashReporter.logTag = LoggerConfig.xorWithKey("");
        CrashReporter.handlerTag = LoggerConfig.xorWithKey("");
        CrashReporter.storageKey = LoggerConfig.xorWithKey("");
        CrashReporter.debugText = LoggerConfig.xorWithKey("");
        CrashReporter.errorText = LoggerConfig.xorWithKey("");
        CrashReporter.sourceName = LoggerConfig.xorWithKey("");
    }

    public static void installHandler(ContextHolder holder) {
        // The handler is read before the new one is set, so the lambda delegates to the previous
        // handler rather than to itself.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Stores the crash as JSON, then hands it on to the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.debug(CrashReporter.handlerTag, CrashReporter.debugText);
            Context context = holder.context;
            Log.debug(CrashReporter.logTag, CrashReporter.debugText);
            com.netflix.cl.model.Error error = ExtCLUtils.toError(CrashReporter.sourceName, null, throwable);
            Log.debugFormat(CrashReporter.logTag, CrashReporter.logFormat, error);
            try {
                PreferenceUtils.putString(context, CrashReporter.storageKey, error.toJSONObject().toString());
                // The flush happens right away so the stored crash is written before the previous
                // handler runs and the process may end.
                PreferenceUtils.flush(context);
            }
            catch(JSONException jsonException) {
                Log.errorFormat(CrashReporter.logTag, CrashReporter.errorMessage, jsonException);
            }

            // This runs even when JSON serialization failed, so the previous handler's crash
            // handling is kept in every case.
            defaultHandler.uncaughtException(thread, throwable);
        });
    }

    public static void reportException(Throwable throwable) {
        try {
            String errorJson = ExtCLUtils.toError(CrashReporter.sourceTag, throwable).toJSONObject().toString();
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.valueOf(false), errorJson));
        }
        catch(JSONException jsonException) {
            // The original throwable is logged here, not the JSONException.
            Log.errorFormat(CrashReporter.logTag, CrashReporter.errorText, throwable);
        }
    }
}
