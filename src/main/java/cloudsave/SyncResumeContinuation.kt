/*
 * Holds the suspended state of CloudSaveOperationManager.saveSlot2. label is the resume point, the
 * three spill fields carry values across suspension, and result keeps the Result it resumed with.
 * On resumption it re-enters saveSlot2 with null and false placeholders and passes itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cloudsave

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SyncResumeContinuation(
    private val owner: CloudSaveOperationManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var label: Int = 0
    internal var spillA: Any? = null
    internal var spillB: Any? = null
    internal var spillC: Any? = null
    internal var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells the owner that this is a resumed call
        label = label or Int.MIN_VALUE
        return owner.saveSlot2(null, false, null, null, this)
    }
}
