// Stand-in for the obfuscated Volley build: hands on to com.android.volley.NetworkDispatcher.
package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.ResponseDelivery;
import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends com.android.volley.NetworkDispatcher {
    public NetworkDispatcher(BlockingQueue<com.android.volley.Request<?>> queue, Network network, Cache cache,
            ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    /** Stops the dispatcher. */
    public void a() {
        quit();
    }
}
