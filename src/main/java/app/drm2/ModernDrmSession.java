package app.drm2;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

/** The DRM device on Android 9 and later, where MediaDrm is closed rather than released. */
public class ModernDrmSession extends MediaDrmWrapper {
    public ModernDrmSession(UUID schemeUUID) throws UnsupportedSchemeException {
        super(schemeUUID);
    }

    @Override
    public void close() {
        mediaDrm.close();
    }
}
