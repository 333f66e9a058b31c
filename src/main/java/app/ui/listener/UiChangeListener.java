/*
 * Callback interface declaring two no-argument notification methods for implementers to react to.
 */
package app.ui.listener;

public interface UiChangeListener {
    void onUiChanged();

    void onNetflixUiHidden();
}
