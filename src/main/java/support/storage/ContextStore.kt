package support.storage

import android.content.Context

/**
 * Holds the application [Context] together with a ready flag.
 */
internal class ContextStore(
    val appContext: Context
) {

    /**
     * Starts false for each new store.
     */
    var ready: Boolean = false

    companion object
}
