package drm;

import java.util.UUID;

/** A DRM scheme in use; closed when done. */
public interface DrmSchemeHolder extends AutoCloseable {
    /** The Widevine scheme's published identifier. */
    UUID SCHEME_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    @Override
    void close();
}
