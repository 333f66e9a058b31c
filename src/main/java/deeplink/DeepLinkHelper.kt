package deeplink

import com.netflix.games.NetflixResult

/** Reports a result's error through the service's logger, then hands the result to the block. */
object DeepLinkHelper {
    @JvmStatic
    @JvmOverloads
    fun <R> handleResult(support: DeepLinkSupport, result: R, block: Function1<*, *>? = null): R {
        (result as? NetflixResult<*>)?.error?.let {
            support.getLogger().logResultError(support.getName(), it.code, it.message)
        }
        @Suppress("UNCHECKED_CAST")
        (block as Function1<R, Any?>?)?.invoke(result)
        return result
    }
}
