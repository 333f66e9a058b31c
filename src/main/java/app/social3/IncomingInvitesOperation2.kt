/*
 * Fetches the current profile's incoming invites on the IO dispatcher, writes any returned entries
 * through SocialDbManager and maps them to SocialPlayer results with toSocialUsers. Both methods
 * first read the profile guid from the UserAgent. Without it, getIncomingInvites logs and returns
 * an error, while syncIncomingInvites does nothing. Syncing is fire-and-forget: it hands the guid,
 * context, database manager and network to FriendsCompanion().syncFriends in a new IO coroutine.
 */
package app.social3

import android.content.Context
import app.social.db.SocialDbManager
import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.IncomingInvitesFetcher
import app.social.graphql.SocialNetwork
import app.social2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IncomingInvitesOperation2(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLSocialNetwork
) {
    /**
     * Stored as the SocialNetwork interface but cast back to GraphQLSocialNetwork where used. The
     * cast holds because the constructor only accepts that type and the field is never reassigned.
     */
    private val socialNetwork: SocialNetwork = socialNetwork

    suspend fun getIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        val viewerUcid: String? = userAgent?.currentProfileGuid

        if (viewerUcid != null) {
            return withContext(Dispatchers.IO) {
                // A null repository yields error code -2 with a null message instead of a fetch.
                // That result still passes through the caching and mapping below.
                val gql: GraphQLRepository? = (socialNetwork as GraphQLSocialNetwork).graphQLRepository
                val response = if (gql == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    IncomingInvitesFetcher(gql, viewerUcid).fetchIncomingInvites()
                }

                // The database write happens only when data is present, so an error response
                // caches nothing.
                response.data?.let {
                    socialDbManager.insertEntries(it)
                }
                response.toSocialUsers()
            }
        }

        // Reached only when the guid is null, since the branch above always returns.
        Log.c("OperationGetIncomingInvites", "Profile guid not found when attempting to get incoming invites")
        return NetflixResult.withError(-3, "Profile guid not found")
    }

    fun syncIncomingInvites() {
        val viewerUcid: String? = userAgent?.currentProfileGuid

        if (viewerUcid != null) {
            // The scope is not tied to any caller's lifecycle, so this returns at once and the
            // sync's outcome is not passed back.
            CoroutineScope(Dispatchers.IO).launch {
                FriendsCompanion().syncFriends(viewerUcid, context, socialDbManager, socialNetwork)
            }
        }
    }
}
