package app.lifecycle2;

import app.ui.listener.UiChangeListener;

/**
 * A UI listener that hears the SDK's screens as a session in the background: it starts when the
 * last screen stops and stops when a screen starts again. The tracker that reports it is not handed
 * on (null).
 */
public abstract class SessionListener2 implements UiChangeListener {
    public abstract void onSessionStarted(ActivityCallbacks activity);

    public abstract void onSessionStopped(ActivityCallbacks activity);

    @Override
    public void onNetflixUiHidden() {
        onSessionStarted(null);
    }

    @Override
    public void onUiChanged() {
        onSessionStopped(null);
    }
}
