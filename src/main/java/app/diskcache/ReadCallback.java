package app.diskcache;

/** Receives one entry read from the disk cache: its data is null when there is no such entry. */
public interface ReadCallback {
    void onRead(String name, String key, byte[] data, long lastModified);
}
