/*
 * Resolves a player by handle for the current profile. On the IO dispatcher, it runs
 * PlayerByHandleLoader against the GraphQL repository, upserts any player found into
 * SocialDbManager and returns it as a SocialPlayer. Errors are chosen in this order: a missing
 * guid gives -3, a missing repository gives -2 with a null message, then the loader's own error is
 * used, then -1.
 */
package app.social3

import android.content.Context
import app.social.db.SocialDbManager
import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.PlayerByHandleLoader
import app.social.graphql.SocialNetwork
import app.social2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerByHandleOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLSocialNetwork
) {
    private val socialNetwork: SocialNetwork = socialNetwork

    suspend fun getPlayerByHandle(handle: String): NetflixResult<SocialPlayer> {
        val viewerUcid: String? = userAgent?.currentProfileGuid
        
        if (viewerUcid != null) {
            return withContext(Dispatchers.IO) {
                // The cast cannot fail, because the constructor only accepts GraphQLSocialNetwork.
                // A null repository skips the loader entirely.
                val gql: GraphQLRepository? = (socialNetwork as GraphQLSocialNetwork).graphQLRepository
                val response = if (gql == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    PlayerByHandleLoader(gql, viewerUcid, handle).fetchPlayerByHandle()
                }

                // The player is cached only when the loader returned one. An error leaves the
                // database untouched.
                response.data?.let {
                    socialDbManager.upsertPlayer(it)
                }
                val data = response.data
                // The fields are copied one-to-one from the returned entry, with the fourth
                // argument left null.
                val userData = if (data != null) {
                    NetflixResult.withData(
                        SocialPlayer(
                            data.ucid, data.handle, data.avatarUrl, null,
                            data.socialEvidences, data.socialRelationship,
                            data.presenceAppTitle, data.presenceAppId
                        )
                    )
                } else {
                    null
                }
                // Data takes priority. Otherwise the response error's code and message are
                // forwarded, falling back to -1 "Unknown error" when no error object exists.
                userData ?: response.error?.let { 
                    NetflixResult.withError(it.code, it.message) 
                } ?: NetflixResult.withError(-1, "Unknown error")
            }
        }
        
        // Reached only without a profile guid, because the IO branch always returns.
        Log.c("OperationGetIncomingInvites", "Profile guid not found when attempting to get the player by handle")
        return NetflixResult.withError(-3, "Profile guid not found")
    }
}
