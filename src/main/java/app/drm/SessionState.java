package app.drm;

/** Where the DRM retry scheduler's session stands. */
public enum SessionState {
    INITIAL, STARTED, STOPPED
}
