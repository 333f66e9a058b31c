/*
 * Fetches the current profile's presence list as suggested friends on the IO dispatcher, writes
 * the returned entries to SocialDbManager and maps them to SocialPlayer results through
 * toSocialUsers. The flow mirrors the incoming-invites fetch, differing only in the fetcher used
 * and the log tag.
 */
package app.social3

import android.content.Context
import app.social.db.SocialDbManager
import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.PresenceListFetcher
import app.social.graphql.SocialNetwork
import app.social2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuggestedFriendsOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLSocialNetwork
) {
    /**
     * Held as the interface, but always built from a GraphQLSocialNetwork, so the later cast
     * holds.
     */
    private val socialNetwork: SocialNetwork = socialNetwork

    /**
     * Returns -3 without a profile guid and -2 when there is no GraphQL repository. Otherwise it
     * returns the presence list mapped to Players.
     */
    suspend fun getSuggestedFriends(): NetflixResult<List<SocialPlayer>> {
        val viewerUcid: String? = userAgent?.currentProfileGuid
        
        if (viewerUcid != null) {
            return withContext(Dispatchers.IO) {
                // With a null repository, the -2 result still runs through the database step and
                // the mapper, which forwards its error.
                val gql: GraphQLRepository? = (socialNetwork as GraphQLSocialNetwork).graphQLRepository
                val response = if (gql == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    PresenceListFetcher(gql, viewerUcid).fetchPresenceList()
                }

                // Entries are inserted only when data is present. An empty list is still passed to
                // insertEntries.
                response.data?.let {
                    socialDbManager.insertEntries(it)
                }
                // Maps the data, or forwards the error code and message, or falls back to -1.
                response.toSocialUsers()
            }
        }
        
        // Reached only when no profile guid is available.
        Log.c("OperationGetSuggestedFriends", "Profile guid not found when attempting to get suggested friends")
        return NetflixResult.withError(-3, "Profile guid not found")
    }

    /**
     * Declares no members.
     */
    companion object
}
