/*
 * Decodes strings by XOR against a generated key table that is shared across instances through the
 * companion object.
 */
package achievements

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import game.achievements.AchievementClient

class StringDecoder(override val listener: AchievementClient) : AchievementNetwork {

    /**
     * Starts as null until a caller assigns it.
     */
    override var repository: GraphQLRepository? = null

    companion object {
        var keyTable: CharArray? = null

        fun xorDecode(encoded: String): String {
            // The key table is built once and shared by all calls
            val table = keyTable ?: CharArray(32767).also { t ->
                keyTable = t
                // Each step takes a result modulo 63, so every table char is in the range 0 to 62.
                var v = 3
                for (i in t.indices) {
                    v = (v + (v xor i) + 13) % 63
                    t[i] = v.toChar()
                }
            }
            // Character i is XORed with table entry i, so inputs longer than 32767 characters run
            // past the table and throw.
            return CharArray(encoded.length) { i ->
                (encoded[i].code xor table[i].code).toChar()
            }.concatToString()
        }
    }

}
