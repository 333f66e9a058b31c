package com.netflix.mediaclient.service.user;

/**
 * Told of the user's state: a() a status change, a(reason) a logout, a(success) a profile change,
 * b() a login, b(success) the result of a user-status request. Each also reaches the named form.
 */
public interface UserStatusListener {
    default void a() {
        onUserStatusChanged();
        onUserStateChanged();
        onUserChanged();
    }

    default void onStatusChanged() {
        a();
    }

    default void a(UserAgent.LogoutReason logoutReason) {
        onLogout(logoutReason);
        onLogoutReason(logoutReason);
        onLogout();
    }

    default void a(boolean success) {
        onProfileChange(success);
        onLoginSuccess(success);
        onLoginResult(success);
    }

    default void b() {
        onLogin();
        onProfileReadiness();
    }

    default void b(boolean success) {
        onUserStatusResult(success);
        onMenusReset(success);
        onLogoutResult(success);
    }

    default void onUserStatusChanged() {}
    default void onUserStateChanged() {}
    default void onUserChanged() {}
    default void onLogout(UserAgent.LogoutReason logoutReason) {}
    default void onLogoutReason(UserAgent.LogoutReason logoutReason) {}
    default void onLogout() {}
    default void onProfileChange(boolean success) {}
    default void onLoginSuccess(boolean success) {}
    default void onLoginResult(boolean success) {}
    default void onLogin() {}
    default void onProfileReadiness() {}
    default void onUserStatusResult(boolean success) {}
    default void onMenusReset(boolean success) {}
    default void onLogoutResult(boolean success) {}
}
