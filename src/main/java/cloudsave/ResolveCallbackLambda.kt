/*
 * Holds a status listener and its result, so a suspend call later hands that result to the
 * listener.
 */
package cloudsave

import app.cloudsave.StatusResult
import app.cloudsave.StatusResultCallback

internal class ResolveCallbackLambda(private val listener: StatusResultCallback, private val result: StatusResult) {
    suspend operator fun invoke() {
        listener.onResult(result)
    }
}
