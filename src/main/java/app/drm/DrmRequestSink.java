package app.drm;

import android.content.Context;

import com.netflix.mediaclient.StatusCode;

import app.lifecycle2.NullMessageStatusError;

/** Where DRM failures go: mapped to a status, and reported. */
public interface DrmRequestSink {
    NullMessageStatusError toErrorStatus(Throwable error);

    void reportError(StatusCode status, Throwable error);

    /** The DRM agent is ready: a later failure may retry at once. */
    static void onAgentReady(Context context) {
        RetryThrottle.clearThrottle(context);
    }
}
