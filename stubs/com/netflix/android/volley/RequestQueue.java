// Stand-in for the obfuscated Volley build: a request queue whose dispatchers are com.android.volley's.
package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.ResponseDelivery;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    /** Makes the network dispatchers that the caller starts. */
    public interface DispatcherFactory {
        NetworkDispatcher a(BlockingQueue<com.android.volley.Request<?>> networkQueue, Network network, Cache cache,
                ResponseDelivery delivery, String name);
    }

    private static final int THREAD_POOL_SIZE = 4;
    private final AtomicInteger sequence = new AtomicInteger();
    public final PriorityBlockingQueue<com.android.volley.Request<?>> d = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<com.android.volley.Request<?>> e = new PriorityBlockingQueue<>();
    public final Cache f;
    public final Network g;
    public final ResponseDelivery h;
    public final NetworkDispatcher[] i = new NetworkDispatcher[THREAD_POOL_SIZE];
    public CacheDispatcher j;
    public final DispatcherFactory k;
    /** Name prefix of the dispatcher threads, if any. */
    public Object l;

    public RequestQueue(Cache cache, Network network, ResponseDelivery delivery, DispatcherFactory factory) {
        f = cache;
        g = network;
        h = delivery;
        k = factory;
    }

    /** Adds a request: cached ones go through the cache dispatcher, others straight to the network. */
    public <T> com.android.volley.Request<T> a(com.android.volley.Request<T> request) {
        request.setSequence(sequence.incrementAndGet());
        request.addMarker("add-to-queue");
        if (request.shouldCache()) d.add(request);
        else e.add(request);
        return request;
    }
}
