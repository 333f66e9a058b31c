package com.netflix.mediaclient.service.user;

import access.AccessResult;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;
import kotlin.coroutines.Continuation;

/** The signed-in account, its profiles and the player's state, and the listeners told of changes. */
public interface UserAgent {
    enum LogoutReason {
        ACCOUNT_CHANGED, HEADLESS, MSL_LOGOUT, SESSION_EXPIRED, SHARED_LOGOUT, SKIP_SHARED_SIGN_OUT, USER_REQUESTED, Ui;

        /** The name that the session state and the access state record for this reason. */
        public String reasonName() {
            return name();
        }
    }

    enum UserState {
        NOT_LOGGED_IN, CACHED_LOGIN, LOGGED_IN, NO_PROFILE, PROFILE_NOT_READY, PROFILE_READY
    }

    /** Receives the login configuration (the login-configuration query's data), or why it is not there. */
    interface NgpLoginConfigCallback {
        void onLoginConfigSuccess(Object data);

        void onLoginConfigFail(Status status);
    }

    String getAgentName();

    void addListener(UserStatusListener listener);

    void removeListener(UserStatusListener listener);

    UserProfile[] getAllProfiles();

    String getCurrentAppLanguage();

    String getCurrentPlayerId();

    UserProfile getCurrentProfile();

    String getCurrentProfileGuid();

    /** The GraphQL repository that runs the operations for the current profile. */
    GraphQLRepository getGraphQLRepository();

    void getNgpLoginConfiguration(NgpLoginConfigCallback callback);

    UserState getUserState();

    boolean isCurrentProfileActivated();

    boolean isProfileReadyToUse();

    boolean isUserLoggedIn();

    void onGamerAccessTokenRenewed(String token);

    boolean oneTimeDeleteUserData();

    Object performSharedLogoutCheck(Continuation<? super Boolean> continuation);

    void requestMslLogout();

    void requestNgpAccessLogout(LogoutReason reason, UserAgentCallback callback);

    void requestSharedLogout();

    Object setHandle(String handle, Continuation<Object> continuation);

    void setPreferredLanguage(String language);

    boolean shouldShowProfileGateOrMenu();

    /** Signs in with the SSO token that another app on the device stored, and tells what to show next. */
    Object startSsoFlow(Continuation<? super AccessResult> continuation);
}
