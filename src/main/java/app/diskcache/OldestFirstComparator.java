package app.diskcache;

import java.util.Comparator;

/** Orders the disk cache's entries oldest first, the order in which they are evicted. */
final class OldestFirstComparator implements Comparator<CacheItem> {
    final DiskCache cache;

    OldestFirstComparator(DiskCache cache) {
        this.cache = cache;
    }

    @Override
    public int compare(CacheItem a, CacheItem b) {
        return Long.compare(((FileEntry) a).lastModified, ((FileEntry) b).lastModified);
    }
}
