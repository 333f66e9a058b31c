package app.diagnostics;

import f3.LoggingListener;

/** Drops a sent batch from the event store; a failed one stays stored and is sent again on a later scan. */
public final class LoggingCallback implements LoggingListener {
    public final EventCache cache;
    public final String payload;

    public LoggingCallback(EventCache cache, String payload) {
        this.cache = cache;
        this.payload = payload;
    }

    @Override
    public void onSuccess(String requestKey) {
        cache.scheduleRemoval(requestKey);
    }

    @Override
    public void onFailure(String requestKey) {
        if (requestKey != null) {
            cache.pendingIds.remove(requestKey);
        }
    }
}
