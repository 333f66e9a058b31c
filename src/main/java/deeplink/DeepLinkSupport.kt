package deeplink

/**
 * An API service that hands results back to the game: each result passes through [DeepLinkHelper],
 * which reports its error under the service's name before the game's block receives it.
 */
interface DeepLinkSupport {
    fun getName(): String

    fun getLogger(): DeepLinkLogger
}
