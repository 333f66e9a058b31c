package settings

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.Request
import com.android.volley.ResponseDelivery
import com.netflix.android.volley.NetworkDispatcher
import com.netflix.android.volley.RequestQueue
import java.util.concurrent.BlockingQueue

/** Makes the request queue's named network dispatcher threads. */
class DispatcherFactory : RequestQueue.DispatcherFactory {
    override fun a(
        networkQueue: BlockingQueue<Request<*>>,
        network: Network,
        cache: Cache,
        delivery: ResponseDelivery,
        name: String,
    ): NetworkDispatcher = NetworkDispatcher(networkQueue, network, cache, delivery).apply { this.name = name }
}
