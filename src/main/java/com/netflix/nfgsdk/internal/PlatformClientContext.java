package com.netflix.nfgsdk.internal;

import android.content.Context;
import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/** What the platform knows of the game that hosts it: its context, package and session. */
public interface PlatformClientContext {
    String getUniqueId();

    long getStartTime();

    Context getAppContext();

    Gson getGson();

    String getPackageName();

    Integer getLastId();

    SdkUiApi getSdkUi();

    default SdkUiApi getSdkUiApi() {
        return getSdkUi();
    }

    default Context getContext() {
        return getAppContext();
    }

    default Context getApplicationContext() {
        return getAppContext();
    }

    default Context androidContext() {
        return getAppContext();
    }

    default Context d() {
        return getAppContext();
    }
}
