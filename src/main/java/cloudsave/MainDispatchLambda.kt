/*
 * Wraps a suspending block so that invoking it with any coroutine scope switches to the main
 * dispatcher, runs the block there and returns only after it finishes.
 */
package cloudsave

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainDispatchLambda(
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcher = Dispatchers.Main
        val invokeSuspend = MainDispatchAction(block)
        // The incoming scope is ignored, and withContext suspends the caller until the block
        // completes on Main.
        withContext(dispatcher, invokeSuspend)
    }

    private class MainDispatchAction(
        private val block: suspend () -> Unit
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            block()
        }
    }
}
