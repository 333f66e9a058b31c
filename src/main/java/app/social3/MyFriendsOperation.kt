/*
 * Looks up one friend of the current profile through GraphQLSocialNetwork.fetchFriend on the IO
 * dispatcher, upserts the returned player into the local database and rebuilds it as a
 * SocialPlayer result. Without a profile guid from the UserAgent, it logs and returns error -3
 * without touching the network. The companion object holds a string decoder. Its key table is
 * built on first use and shared by every later call.
 */
package app.social3

import android.content.Context
import app.social.db.SocialDbManager
import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.SocialNetwork
import app.social2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyFriendsOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLSocialNetwork
) {
    /**
     * Unlike the sibling operations, this field is public. getFriend casts it back to
     * GraphQLSocialNetwork, which cannot fail because the constructor only accepts that type.
     */
    val socialNetwork: SocialNetwork = socialNetwork

    suspend fun getFriend(ucid: String): NetflixResult<SocialPlayer> {
        val viewerUcid: String? = userAgent?.currentProfileGuid
        
        if (viewerUcid != null) {
            return withContext(Dispatchers.IO) {
                val socialNet = socialNetwork as GraphQLSocialNetwork
                val player = socialNet.fetchFriend(viewerUcid, ucid)

                // The upsert runs before the result is built, so the local copy is refreshed
                // whenever the fetch returns data.
                player.data?.let {
                    socialDbManager.upsertPlayer(it)
                }
                val data = player.data
                // The fourth SocialPlayer argument is null here, as in every mapping in these
                // files.
                val result = if (data != null) {
                    NetflixResult.withData(
                        SocialPlayer(
                            data.ucid,
                            data.handle,
                            data.avatarUrl,
                            null,
                            data.socialEvidences,
                            data.socialRelationship,
                            data.presenceAppTitle,
                            data.presenceAppId
                        )
                    )
                } else null
                 // Precedence: data wins; otherwise the response's error code and message are
                 // forwarded; if neither is set, the result is -1 "Unknown error".
                 result ?: player.error?.let { 
                    NetflixResult.withError(it.code, it.message) 
                } ?: NetflixResult.withError(-1, "Unknown error")
            }
        }

        // Uses the same log tag as the incoming-invites operation.
        Log.c("OperationGetIncomingInvites", "Profile guid not found when attempting to get my friends")
        return NetflixResult.withError(-3, "Profile guid not found")
    }

    companion object {
        // Decodes a string by XOR-ing each char with a generated key table.
        @JvmStatic
        fun decryptString(encryptedString: String): String {
            // The table is filled once and then reused. Each entry is in 0..62, computed from the
            // previous entry and its index, starting from 3.
            if (lookupTable == null) {
                lookupTable = CharArray(32767)
                var lastDecryptChar = 3
                
                for (i in 0..32766) {
                    lastDecryptChar = (lastDecryptChar + (lastDecryptChar xor i) + 42) % 63
                    lookupTable!![i] = lastDecryptChar.toChar()
                }
            }

            // The array starts as all zero chars, so adding result[i].code leaves just the XOR
            // value.
            val result = CharArray(encryptedString.length)

            for (i in encryptedString.indices) {
                val originalChar = encryptedString.toCharArray()[i]
                // The key is indexed by position, so the same input character decodes differently
                // at different positions. Inputs longer than 32767 characters have no key entry.
                val decryptChar = lookupTable!![i]
                result[i] = (result[i].code + (originalChar.code xor decryptChar.code)).toChar()
            }

            return String(result)
        }

        @JvmField
        var lookupTable: CharArray? = null
    }
}
