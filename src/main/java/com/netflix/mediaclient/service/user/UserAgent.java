package com.netflix.mediaclient.service.user;

import access.AccessResult;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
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

    /** The access check's three states; the profile manager's names for them stand beside them. */
    enum UserState {
        NotSignedIn, SignedIn, SignedInForceSelectProfile;

        public static final UserState NOT_LOGGED_IN = NotSignedIn;
        public static final UserState CACHED_LOGIN = SignedIn;
        public static final UserState LOGGED_IN = SignedIn;
        public static final UserState PROFILE_READY = SignedIn;
        public static final UserState NO_PROFILE = SignedInForceSelectProfile;
        public static final UserState PROFILE_NOT_READY = SignedInForceSelectProfile;
    }

    /** Receives the login configuration (the login-configuration query's data), or why it is not there. */
    interface NgpLoginConfigCallback {
        void onLoginConfigSuccess(Object data);

        void onLoginConfigFail(Status status);
    }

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

    MSLUserCredentialRegistry getMSLUserCredentialRegistry();

    MSLUserCredentialRegistry getMSLUserCredentialRegistry(String profileGuid);

    void loginUser(LoginParams params, UserAgentCallback callback);

    void logoutUser(UserAgentCallback callback);

    void selectProfile(String profileGuid, String pin, UserAgentCallback callback);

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
