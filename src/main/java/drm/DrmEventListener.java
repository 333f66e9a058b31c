package drm;

/** Receives the DRM device's events (see MediaDrmEventAdapter). */
public interface DrmEventListener {
}
