/*
 * Base class for user presenters. Each holds a service container and a view, and getUserAgent
 * fetches the user agent from the container. The view is not set by the constructor, so it stays
 * null until a caller assigns it.
 */
package app.profile.sync;

import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentImpl;
import com.netflix.mediaclient.util.StringUtils;

import account.sync.AgentManager;
import account.sync.AgentRegistry2;

public abstract class BaseUserPresenter {
    public StartupListener view;
    public final AgentRegistry2 serviceContainer;

    public abstract void start();

    public BaseUserPresenter(AgentRegistry2 serviceContainer2) {
        this.serviceContainer = serviceContainer2;
        // Calls getUserAgent during construction. The container must therefore already hold a user
        // agent whose session state is available; the isEmpty result is discarded.
        StringUtils.isEmpty(getUserAgent().getSessionState().getId());
    }

    public final UserAgentImpl getUserAgent() {
        // The container must be an AgentManager for this cast to succeed.
        return ((UserAgentImpl) ((AgentManager) this.serviceContainer).getAgent(UserAgent.class));
    }
}
