// Stand-in for the obfuscated Volley build: hands on to com.android.volley.CacheDispatcher.
package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.ResponseDelivery;
import java.util.concurrent.BlockingQueue;

public class CacheDispatcher extends com.android.volley.CacheDispatcher {
    /** Set before interrupt() to stop the dispatcher. */
    public volatile boolean e;

    public CacheDispatcher(BlockingQueue<com.android.volley.Request<?>> cacheQueue,
            BlockingQueue<com.android.volley.Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (e) {
            e = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
