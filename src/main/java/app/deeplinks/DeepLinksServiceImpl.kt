package app.deeplinks

import app.deeplinks.api.DeepLinkService
import app.deeplinks.support.DeepLinkHelper
import app.deeplinks.support.DeepLinkLogger
import app.deeplinks.support.DeepLinkSupport
import app.platform.AchievementsPlatform
import app.platform.DeepLinkResult
import com.netflix.cl.Logger
import com.netflix.games.NetflixResult

class DeepLinksServiceImpl(
    @JvmField val clLogger: Logger,
    logger: AchievementsPlatform,
    tag: String,
) : DeepLinkService, DeepLinkSupport {
    @JvmField
    val logger: DeepLinkLogger = logger

    override fun handleResult(result: DeepLinkResult, function: Function1<Object, Object>): DeepLinkResult {
        return DeepLinkHelper.handleResult(this, result, function)
    }

    override fun handleNetflixResult(function: Function1<Object, Object>, result: NetflixResult): NetflixResult {
        return DeepLinkHelper.handleNetflixResult(this, result, function)
    }

    override fun logTag(): String {
        return "DeepLinksServiceImpl"
    }

    override fun deepLinkLogger(): DeepLinkLogger {
        return this.logger
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily built key table.
        @JvmStatic
        fun decode(encoded: String): String {
            // The key table is built once, on the first call, and every later call reuses it.
            if (keyTable == null) {
                val table = CharArray(0x7FFF)
                keyTable = table
                var value = 3
                for (index in 0 until 0x7FFF) {
                    // Each entry depends on the previous one, so entries must be produced in index
                    // order. The sum is never negative, so every key value lies in 0..62.
                    value = (value + (value xor index) + 72) % 63
                    table[index] = value.toChar()
                }
            }
            val decoded = CharArray(encoded.length)
            val source = encoded.toCharArray()
            for (index in encoded.indices) {
                // Input char i is XORed with key entry i, so input longer than 0x7FFF chars has no
                // matching key and throws.
                decoded[index] = (source[index].code xor keyTable!![index].code).toChar()
            }
            return String(decoded)
        }
    }
}
