package drmrequest;

/** Where a DRM request is sent. */
public enum DrmRequestTarget {
    DEFAULT
}
