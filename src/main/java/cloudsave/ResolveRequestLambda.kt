/*
 * Holds a slot-info callback and its result, so invoking it passes the result to the callback.
 */
package cloudsave

import app.cloudsave.SlotInfoResult
import app.cloudsave.SlotInfoResultCallback

/**
 * Delivers [request] to [handler].
 */
private class ResolveRequestLambda(private val handler: SlotInfoResultCallback, private val request: SlotInfoResult) {
    suspend operator fun invoke(): Unit = handler.onResult(request)
}
