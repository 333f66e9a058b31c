package app.lifecycle2;

import app.ui.listener.UiChangeListener;

/** Tells listeners when the SDK's screens and the app come to the front or leave it. */
public interface ActivityCallbacks {
    void addUiListener(UiChangeListener listener);

    void addVisibilityListener(ProviderCallback callback);
}
