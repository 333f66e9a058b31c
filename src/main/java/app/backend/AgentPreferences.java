package app.backend;

import android.content.Context;
import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * Where the game session agent keeps its preferences, with the server's pending logout suggestion
 * (kept in "pref_ngp_logout_suggested") that the online access check consumes once.
 */
public class AgentPreferences {
    private final Context context;
    private boolean logoutSuggested;

    public AgentPreferences(Context context) {
        this.context = context;
        this.logoutSuggested = PreferenceUtils.getBooleanPref(context, "pref_ngp_logout_suggested", false);
    }

    public Context getContext() {
        return context;
    }

    public boolean getLogoutSuggested() {
        return logoutSuggested;
    }

    public void setLogoutSuggested(boolean logoutSuggested) {
        this.logoutSuggested = logoutSuggested;
    }
}
