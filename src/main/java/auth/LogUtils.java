package auth;

import com.netflix.mediaclient.Log;

/** Logs text longer than one log line in consecutive parts. */
public final class LogUtils {
    private static final String TAG = "nf_msl_store";
    private static final int LINE_LENGTH = 4000;

    private LogUtils() {
    }

    public static void logLong(String message) {
        if (!Log.debugEnabled || message == null) {
            return;
        }
        for (int start = 0; start < message.length(); start += LINE_LENGTH) {
            Log.debug(TAG, message.substring(start, Math.min(message.length(), start + LINE_LENGTH)));
        }
    }
}
