/*
 * Final subclass of BaseLicenseRequest that adds no behavior, giving the inherited license check
 * and provisioning flow a class that can be instantiated.
 */
package app.drm;

import android.media.UnsupportedSchemeException;

import app.lifecycle2.ActivityTracker;
import app.deviceid.WidevineDeviceIdProvider;
import app.deviceid.StatusCallback;

public final class DefaultLicenseRequest extends BaseLicenseRequest
{
    public DefaultLicenseRequest(final ActivityTracker activityTracker, final WidevineDeviceIdProvider provider, final DrmRequestSink sink, final StatusCallback callback) throws UnsupportedSchemeException {
        super(activityTracker, provider, sink, callback);
    }
}
