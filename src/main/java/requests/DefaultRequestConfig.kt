package requests

/**
 * The request options of a request that overrides none of the repository's defaults.
 */
object DefaultRequestConfig
