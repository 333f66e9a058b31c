/*
 * Forwards each MediaDrm event to the app's listener, passing the wrapper in place of the raw
 * MediaDrm; the listener must be a BaseDrmRequest or the cast fails.
 */
package app.drm2;

import android.media.MediaDrm;
import app.drm.BaseDrmRequest;
import drm.DrmEventListener;

class MediaDrmEventAdapter implements MediaDrm.OnEventListener {
    final MediaDrmWrapper drm;
    final DrmEventListener listener;

    public MediaDrmEventAdapter(MediaDrmWrapper mediaDrmWrapper, DrmEventListener drmEventListener) {
        this.drm = mediaDrmWrapper;
        this.listener = drmEventListener;
    }

    @Override
    public void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        ((BaseDrmRequest) listener).onEvent(drm, sessionId, event, extra, data);
    }
}
