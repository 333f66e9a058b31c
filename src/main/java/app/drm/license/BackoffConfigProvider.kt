package app.drm.license

import app.network.RetryBackoff

/**
 * Supplies the retry backoff configuration.
 */
class BackoffConfigProvider {
    /**
     * Creates the retry backoff configuration.
     */
    internal fun createBackoffConfig(): RetryBackoff {
        // A new instance is built on every call, so callers never share one.
        return RetryBackoff(1000, 0.5, 2.0, 60000, 900000)
    }
}
