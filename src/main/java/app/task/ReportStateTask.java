/*
 * Reports the state of the session's stored master token through the session's
 * LoggingSessionManager callbacks, as a map of three string entries. The ErrorCode passed in must
 * carry internal code 204055, or the TaskBase constructor throws.
 */
package app.task;

import app.cache.PersistentMslStore;
import app.drm.license.LoggingSessionManager;
import app.error.ErrorCode;
import app.session.AbstractSession;

import auth.StorageInfo;

import crypto.EntityAuthenticationData;

import java.util.HashMap;
import java.util.Map;

/**
 * ReportStateTask is a task that reports the current state of the system.
 */
public final class ReportStateTask extends TaskBase {
    static String keyTokenValid;
    static String reportEvent;
    static String keyTimestamp;
    static String keyHasToken;

    public static void initStrings6(boolean reinit) {
        if (reinit) {
            initStrings6(false);
        }
        reportEvent = LogoutTask.decode("");
        keyHasToken = LogoutTask.decode("");
        keyTokenValid = LogoutTask.decode("");
        keyTimestamp = LogoutTask.decode("");
    }

    static {
        initStrings6(false);
    }

    public ReportStateTask(ErrorCode taskData, AbstractSession session) {
        super(taskData, session);
    }

    @Override
    public void execute() {
        PersistentMslStore sessionManager = this.target.sessionManager;
        // A null result means no compatible master token. The lookup below is then skipped, and
        // both flags are reported as false.
        final tokens.MasterToken token = sessionManager.findCompatibleEntity();

        boolean hasToken = token != null;
        boolean isValid = false;
        if (hasToken) {
            PersistentMslStore sessionManager2 = this.target.sessionManager;
            // The map is read while holding the store's monitor. isValid is true only if entity
            // authentication data is mapped to this token.
            synchronized (sessionManager2) {
                EntityAuthenticationData entityAuthenticationData = (EntityAuthenticationData) sessionManager2.entityAuthData.get(token);
                isValid = entityAuthenticationData != null;
            }
        }
        // The value stored under keyTimestamp comes from StorageInfo.availableBytes().
        long timestamp = StorageInfo.availableBytes();
        Map map = new HashMap();
        // All values are strings. For example, a token with no authentication data yields "true",
        // "false" and the byte count.
        map.put(keyHasToken, String.valueOf(hasToken));
        map.put(keyTokenValid, String.valueOf(isValid));
        map.put(keyTimestamp, String.valueOf(timestamp));
        LoggingSessionManager callbacks = (LoggingSessionManager) this.target.callbacks;
        callbacks.reportError(reportEvent, null, map);
    }

    @Override
    public int getTypeId() {
        return 204055;
    }
}
