package com.netflix.mediaclient.servicemgr.interface_.user;

/** A profile of the signed-in account, with the player's game identity and languages. */
public interface UserProfile {
    String getAvatarUrl();
    String getFullHandle();
    String getGameDefaultLanguage();
    String getGamePreferredLanguage();
    String getGamerAccessToken();
    String getGamerProfileId();
    HandleConfiguration getHandleConfiguration();
    String getPrimaryLanguage();
    String getProfileGuid();
    String getProfileName();
    String getUcid();
    boolean isKidsProfile();
    boolean isPrimaryProfile();
    boolean isProfilePinLocked();
    void setFullHandle(String handle);
    void setGameDefaultLanguage(String language);
    void setGamePreferredLanguage(String language);
    void setGamerAccessToken(String token);
    void setGamerProfileId(String id);
    void setHandleConfiguration(HandleConfiguration handleConfiguration);
    void setUcid(String ucid);
}
