/*
 * Refresh-account callback. When the refresh finishes it logs a debug line and resets the profile
 * gate on its presenter's view. It does this whatever profiles or status it receives.
 */
package app.profile.sync;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow.RefreshAccountCallback;
import com.netflix.mediaclient.service.user.UserAgentImpl;

import account.profile.AccountProfiles;

class AccountRefreshCallback implements RefreshAccountCallback {

    /**
     * Log tag and message, set at class load by initStrings.
     */
    static String DEBUG_LOG_TAG;
    static String LOG_ON_ACCOUNT_REFRESH_DONE;
    final BaseUserPresenter presenter;

    /**
     * A true argument only adds one extra pass with the same assignments.
     */
    public static void initStrings(boolean force) {
        if(force) initStrings(false);
        DEBUG_LOG_TAG = StringDecoder.decode("");
        LOG_ON_ACCOUNT_REFRESH_DONE = StringDecoder.decode("");
    }
    static {
        initStrings(false);
    }

    /**
     * Keeps the presenter so its current view can be reached when the refresh completes.
     */
    public AccountRefreshCallback(BaseUserPresenter basePresenter) {
        this.presenter = basePresenter;
    }

    @Override
    public void onAccountDataRefreshDone(AccountProfiles accountProfiles, Status status) {
        // Both arguments are ignored. The presenter's view must be set and must be a
        // UserAgentImpl, or the cast or the call fails.
        Log.debug(DEBUG_LOG_TAG, LOG_ON_ACCOUNT_REFRESH_DONE);
        ((UserAgentImpl) this.presenter.view).resetProfileGate();
    }
}
