package app.drm2;

import android.media.MediaDrm;

/** A crypto session the DRM device opened for one of its sessions. */
public final class CryptoSession {
    public final MediaDrmWrapper drm;
    public final MediaDrm.CryptoSession session;

    public CryptoSession(MediaDrmWrapper drm, MediaDrm.CryptoSession session) {
        this.drm = drm;
        this.session = session;
    }
}
