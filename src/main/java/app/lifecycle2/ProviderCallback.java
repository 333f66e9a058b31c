package app.lifecycle2;

/** Told when the app's first activity starts (visible) and when its last one stops (hidden). */
public interface ProviderCallback {
    void onAppVisible(ActivityCallbacks provider);

    void onAppHidden(ActivityCallbacks provider);
}
