package app.diskcache;

/** An entry of the disk cache's index. */
public interface CacheItem {
}
