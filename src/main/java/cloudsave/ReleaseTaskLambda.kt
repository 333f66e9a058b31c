/*
 * When invoked as a suspending action, hands a stored conflict status result to its callback.
 */
package cloudsave

import app.cloudsave.ConflictStatusResult
import app.cloudsave.ConflictStatusResultCallback

internal class ReleaseTaskLambda(
    private val task: ConflictStatusResult,
    private val runner: ConflictStatusResultCallback
) : suspend () -> Unit {

    override suspend fun invoke() {
        runner.onResult(task)
    }
}
