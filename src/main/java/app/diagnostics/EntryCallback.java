package app.diagnostics;

import app.diskcache.ReadCallback;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

/**
 * Sends a stored batch of events again once the disk cache has read it: the batch gets a fresh
 * timestamp and goes out for the profile it was stored under. A batch that is gone is forgotten;
 * one that can't be read is removed.
 */
final class EntryCallback implements ReadCallback {
    final EventCache cache;
    final String entryName;

    EntryCallback(EventCache cache, String entryName) {
        this.cache = cache;
        this.entryName = entryName;
    }

    @Override
    public void onRead(String name, String key, byte[] data, long lastModified) {
        if (data == null) {
            cache.pendingIds.remove(entryName);
            return;
        }
        try {
            String json = EventCache.buildTimestampedJson(cache, data);
            NetflixDataRequest request = cache.requestFactory.createRequest(cache.context, key, entryName, json, null, new LoggingCallback(cache, json));
            ((EventLogger) cache).serviceManager.enqueueRequest(request);
        } catch (Throwable e) {
            Log.error(EventCache.logTag, EventCache.removeFailedMessage, e);
            cache.scheduleRemoval(entryName);
        }
    }
}
