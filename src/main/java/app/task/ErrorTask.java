/*
 * Task run against an AbstractSession whose callbacks must be a LoggingSessionManager. The
 * ErrorCode given at construction must carry internal code 106046, or the TaskBase constructor
 * throws. The static initializer fills the message fields before any instance exists.
 */
package app.task;

import app.drm.license.LoggingSessionManager;
import app.lifecycle2.ActivityTracker;
import app.error.ErrorCode;
import app.session.AbstractSession;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * ErrorTask sets an error flag and then either resets the device state, when
 * an activity tracker is present and no activity has been started, or reports
 * a status code otherwise.
 */
public final class ErrorTask extends TaskBase {
    static String connectedMessage;
    static String tag;
    static String errorKey;
    static String failedMessage;

    static {
        initStrings8(false);
    }

    public ErrorTask(ErrorCode taskData, AbstractSession session) {
        super(taskData, session);
    }

    public static void initStrings8(boolean reinit) {
        if (reinit) {
            initStrings8(false);
        }
        tag = LogoutTask.decode("");
        connectedMessage = LogoutTask.decode("");
        errorKey = LogoutTask.decode("");
        failedMessage = LogoutTask.decode("");
    }

    @Override
    public void execute() {
        // The cast throws ClassCastException if the session's callbacks object is any other type.
        LoggingSessionManager loggingSessionManager = (LoggingSessionManager) this.target.callbacks;
        // The flag is written before the branch, so it is set on both paths.
        PreferenceUtils.setFlag(loggingSessionManager.context, errorKey, true);
        // A null netConfig is handled like a tracker with started activities, so the error is
        // reported instead of the device being reset; a non-null netConfig must be an
        // ActivityTracker for the cast to succeed.
        if (loggingSessionManager.netConfig == null || ((ActivityTracker) loggingSessionManager.netConfig).hasStartedActivities()) {
            Log.debug(tag, failedMessage);
            loggingSessionManager.settings.reportError(StatusCode.MSL_ERROR, null);
        } else {
            Log.debug(tag, connectedMessage);
            DeviceUtils.resetDevice(loggingSessionManager.context);
        }
    }

    @Override
    public int getTypeId() {
        // Must equal the ErrorCode's internalCode, or TaskBase's constructor rejects the task.
        return 106046;
    }
}
