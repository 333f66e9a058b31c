package app.drm2;

import android.media.MediaDrm;

/** A key request made by the DRM device: the body to send and where. */
public final class KeyRequestResult {
    public final MediaDrm.KeyRequest keyRequest;

    public KeyRequestResult(MediaDrm.KeyRequest keyRequest) {
        this.keyRequest = keyRequest;
    }
}
