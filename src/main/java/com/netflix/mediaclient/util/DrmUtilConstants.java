package com.netflix.mediaclient.util;

import java.util.UUID;

import drm.DrmSchemeHolder;

/** The DRM scheme the SDK uses. */
public final class DrmUtilConstants {
    public static final UUID WIDEVINE_UUID = DrmSchemeHolder.SCHEME_UUID;
    public static final UUID DRM_UUID = WIDEVINE_UUID;

    private DrmUtilConstants() {
    }
}
