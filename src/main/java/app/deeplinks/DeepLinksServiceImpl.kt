/*
 * Connects the deep link service to a shared helper: both result handlers pass this object to
 * DeepLinkHelper.handleResult as the support, and getName and getLogger supply its fixed name and
 * logger. The companion object builds one key table on the first decode call and keeps it for
 * later calls.
 */
package app.deeplinks

import app.deeplinks.api.DeepLinkService
import deeplink.DeepLinkHelper
import deeplink.DeepLinkLogger
import deeplink.DeepLinkSupport
import platform.AchievementsPlatform
import platform.DeepLinkResult
import com.netflix.cl.Logger
import com.netflix.games.NetflixResult

class DeepLinksServiceImpl(
    @JvmField val clLogger: Logger,
    logger: AchievementsPlatform,
    tag: String,
) : DeepLinkService, DeepLinkSupport {
    /**
     * Holds the AchievementsPlatform given to the constructor, typed as a DeepLinkLogger, and is
     * what getLogger returns.
     */
    @JvmField
    val logger: DeepLinkLogger = logger

    fun handleResult(result: DeepLinkResult, function: Function1<Object, Object>): DeepLinkResult {
        return DeepLinkHelper.handleResult(this, result, function)
    }

    /**
     * Takes its arguments in the opposite order to handleResult but passes them to the helper in
     * the same order.
     */
    fun handleNetflixResult(function: Function1<Object, Object>, result: NetflixResult<*>): NetflixResult<*> {
        return DeepLinkHelper.handleResult(this, result, function)
    }

    override fun getName(): String {
        return "DeepLinksServiceImpl"
    }

    override fun getLogger(): DeepLinkLogger {
        return this.logger
    }

    companion object {
        /**
         * Shared by every instance; it is null until the first decode call fills it and is not
         * rebuilt after that.
         */
        @JvmField
        var keyTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily built key table.
        @JvmStatic
        fun decode(encoded: String): String {
            if (keyTable == null) {
                val table = CharArray(0x7FFF)
                keyTable = table
                var value = 3
                for (index in 0 until 0x7FFF) {
                    // Each entry depends only on the previous value and its index, so every build
                    // gives the same table, and the modulo keeps entries between 0 and 62.
                    value = (value + (value xor index) + 72) % 63
                    table[index] = value.toChar()
                }
            }
            val decoded = CharArray(encoded.length)
            val source = encoded.toCharArray()
            for (index in encoded.indices) {
                // Character i of the input is XOR-ed with table entry i, so the output has the
                // same length as the input.
                decoded[index] = (source[index].code xor keyTable!![index].code).toChar()
            }
            return String(decoded)
        }
    }
}
