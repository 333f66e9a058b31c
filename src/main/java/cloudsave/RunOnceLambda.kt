/*
 * Holds a ConflictResultCallback and its ConflictResult, and delivers the result through one
 * suspend call.
 */
package cloudsave

import app.cloudsave.ConflictResult
import app.cloudsave.ConflictResultCallback

private class RunOnceLambda(
    private val handler: ConflictResultCallback,
    private val args: ConflictResult
) {
    suspend operator fun invoke() {
        handler.onResult(args)
    }
}
