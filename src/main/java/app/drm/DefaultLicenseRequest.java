package app.drm;

import android.media.UnsupportedSchemeException;

import app.lifecycle2.ActivityTracker;
import app.deviceid.WidevineDeviceIdProvider;
import app.deviceid.StatusCallback;

public final class DefaultLicenseRequest extends BaseLicenseRequest
{
    public DefaultLicenseRequest(final StatusCallback callback, final ActivityTracker activityTracker, final DrmRequestSink sink, final WidevineDeviceIdProvider provider) throws UnsupportedSchemeException {
        super(activityTracker, provider, sink, callback);
    }
}
