package app.diskcache;

/** Receives the disk cache's entries once its directory has been read (null when there is none). */
public interface EntriesCallback {
    void onEntriesLoaded(CacheItem[] items);
}
