/*
 * Holds the suspended state of CloudSaveOperation.syncSlot. label marks the resume point, three
 * object spill fields and spillCount carry values across suspension, and result keeps the incoming
 * Result. On resumption it re-enters syncSlot with null placeholders and passes itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cloudsave

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SyncTaskContinuation(
    private val owner: CloudSaveOperation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var label: Int = 0
    internal var spillA: Any? = null
    internal var spillB: Any? = null
    internal var spillC: Any? = null
    internal var result: Any? = null
    internal var spillCount: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the owner that this is a resumed call
        label = label or Int.MIN_VALUE
        return owner.syncSlot(null, null, this)
    }
}
