package app.drm2;

import android.media.MediaDrm;

import drmrequest.DrmRequest;

/** The DRM device's provisioning request, as a request to send. */
public final class ProvisionRequestAdapter implements DrmRequest {
    public final MediaDrmWrapper drm;
    public final MediaDrm.ProvisionRequest request;

    public ProvisionRequestAdapter(MediaDrmWrapper drm, MediaDrm.ProvisionRequest request) {
        this.drm = drm;
        this.request = request;
    }

    @Override
    public String getUrl() {
        return request.getDefaultUrl();
    }

    @Override
    public byte[] getData() {
        return request.getData();
    }
}
