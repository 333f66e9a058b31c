/*
 * Fetches incoming invites for the owning SocialAgent through an IncomingInvitesOperation that is
 * tagged with a new request id from CloudSaveClientProvider. The companion object holds a
 * per-character XOR routine whose key table is built on first use and then cached in keyTable.
 */
package app.social

import app.social2.SocialPlayer
import app.social3.IncomingInvitesOperation
import cloudsave.CloudSaveClientProvider
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

class RefreshFriendsLambda(private val owner: SocialAgent) {
    suspend fun invoke(agent: UserAgent): NetflixResult<List<SocialPlayer>> {
        val operation = IncomingInvitesOperation(
            owner.context,
            owner.userAgent,
            owner.repository,
            owner.graphQLHolder,
            CloudSaveClientProvider.newRequestId()
        )
        return operation.fetchIncomingInvites()
    }

    companion object {
        // XORs each character with a lazily generated key table.
        fun decodeString(encoded: String): String {
            var table = keyTable
            if (table == null) {
                table = CharArray(0x7FFF)
                var state = 3
                var i = 0
                val limit = 0x7FFF
                // Each entry comes from a running state: value = state xor i, then state = (state
                // + value + 0x44) % 0x3F. For i=0: value=3 and state=(3+3+68)%63=11, so
                // table[0]=11. Every entry therefore lies in 0..62.
                while (i < limit) {
                    val value = state xor i
                    state = (state + value + 0x44) % 0x3F
                    table[i] = (state and 0xFFFF).toChar()
                    i++
                }
                keyTable = table
            }

            val out = CharArray(encoded.length)
            val input = encoded.toCharArray()
            // Empty input returns at once, because the loop below reads input[0] before it checks
            // the length.
            if (encoded.isEmpty()) {
                return String(out)
            }

            // Character i is XORed with table[i]. The table has 0x7FFF entries, which bounds the
            // input length that can be processed.
            var i = 0
            while (true) {
                val decoded = input[i].code xor table[i].code
                out[i] = (decoded and 0xFFFF).toChar()
                i++
                if (i >= encoded.length) break
            }
            return String(out)
        }

        var keyTable: CharArray? = null
    }
}
