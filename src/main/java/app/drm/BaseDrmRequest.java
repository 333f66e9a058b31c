package app.drm;

import android.media.UnsupportedSchemeException;

import app.deviceid.ClientAgent;
import app.drm2.MediaDrmWrapper;
import app.drm2.ModernDrmSession;
import app.lifecycle2.ActivityTracker;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.mediaclient.util.DrmUtilConstants;

import drm.DrmEventListener;

/** A request to the Widevine device: owns the device and hears its events. */
public abstract class BaseDrmRequest implements DrmEventListener {
    public static final String TAG = WidevineDeviceProps.decodeString("");
    public static final byte[] EMPTY_BYTES = new byte[0];

    public final ActivityTracker activityTracker;
    public final ClientAgent provider;
    public final DrmRequestSink sink;
    public final ResultCallback callback;
    public final MediaDrmWrapper drmWrapper;

    public BaseDrmRequest(ActivityTracker activityTracker, ClientAgent provider, DrmRequestSink sink, ResultCallback callback) throws UnsupportedSchemeException {
        this.activityTracker = activityTracker;
        this.provider = provider;
        this.sink = sink;
        this.callback = callback;
        if (DeviceUtils.getAndroidSdkVersion() >= 28) {
            this.drmWrapper = new ModernDrmSession(DrmUtilConstants.WIDEVINE_UUID);
        } else {
            this.drmWrapper = new MediaDrmWrapper(DrmUtilConstants.WIDEVINE_UUID);
        }
        this.drmWrapper.setEventListener(this);
    }

    public void onEvent(MediaDrmWrapper drm, byte[] sessionId, int event, int extra, byte[] data) {
        Log.debug(TAG, "DRM event " + event + " (" + extra + ")");
    }
}
