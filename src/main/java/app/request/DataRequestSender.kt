package app.request

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/** Hands a request to the queue; false when it was not queued. */
interface DataRequestSender {
    fun enqueueRequest(request: NetflixDataRequest?): Boolean
}
