package app.drm.license

import android.content.Context
import app.deviceid.EndpointResolver
import app.deviceid.Environment2
import token.KeyGuard

/**
 * Derives the key state from the environment resolved for the context.
 */
class ConnectionMonitor(val context: Context) {
    /**
     * Gets the current connection state.
     */
    fun getKeyGuard(): KeyGuard {
        // Only Environment2.LOCAL maps to ConnectionState.LOCAL. Every other value maps to REMOTE.
        return KeyGuard(
            if (EndpointResolver.resolveEnvironment(context) == Environment2.LOCAL) ConnectionState.LOCAL else ConnectionState.REMOTE
        )
    }

    companion object
}
