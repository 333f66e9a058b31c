/*
 * Coroutine exception handler that forwards any uncaught coroutine failure to the manager's error
 * handling.
 */
package app.stats

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StatsExceptionHandler(key: CoroutineExceptionHandler.Key,

                            private val manager: StatsManager) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {



    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // A Throwable that is not an Exception, such as an Error, is wrapped so that handleError
        // still gets an Exception, always with code -1.
        manager.handleError(-1, exception as? Exception ?: Exception(exception))

    }

}
