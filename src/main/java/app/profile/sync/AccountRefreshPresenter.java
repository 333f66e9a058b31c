/*
 * Presenter whose start logs a message and resets the profile gate on its view. Its constructor
 * logs once, after the base constructor has already queried the user agent.
 */
package app.profile.sync;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.user.UserAgentImpl;

import account.sync.AgentRegistry2;

public final class AccountRefreshPresenter extends BaseUserPresenter {

    static String DEBUG_LOG_TAG;
    static String CONSTRUCTOR_MESSAGE;
    static String LOG_ON_START;

    public static void initStrings(boolean force) {
        if(force) initStrings(false);
        DEBUG_LOG_TAG = StringDecoder.decode("");
        CONSTRUCTOR_MESSAGE = StringDecoder.decode("");
        LOG_ON_START = StringDecoder.decode("");
    }
    static {
        initStrings(false);
    }

    /**
     * The base constructor runs first, so the container must already supply a user agent with a
     * session state.
     */
    public AccountRefreshPresenter(AgentRegistry2 serviceContainer) {
        super(serviceContainer);
        Log.debug(DEBUG_LOG_TAG, CONSTRUCTOR_MESSAGE);
    }

    @Override
    public final void start() {
        // start requires view to be assigned and to be a UserAgentImpl.
        Log.debug(DEBUG_LOG_TAG, LOG_ON_START);
        ((UserAgentImpl) this.view).resetProfileGate();
    }
}
