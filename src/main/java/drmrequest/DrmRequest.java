package drmrequest;

/** A request the DRM device asks to send to a server: its URL and its body. */
public interface DrmRequest {
    String getUrl();

    byte[] getData();
}
