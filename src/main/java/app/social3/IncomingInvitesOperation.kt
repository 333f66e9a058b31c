/*
 * Gives callers a suspending fetch and a fire-and-forget refresh of a profile's incoming invites,
 * and both first read the current profile guid from userAgent. The requestUuid fixed at
 * construction goes into every PlayersRequest built here or by the shared companion.
 * fetchIncomingInvites stores the entries locally and returns them as SocialPlayer objects.
 * refreshIncomingInvites only updates the database.
 */
package app.social3

import android.content.Context
import app.social.db.SocialDbManager
import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.SocialNetwork
import app.social.graphql.PlayersRequest
import app.social2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IncomingInvitesOperation(
    @JvmField val context: Context,
    @JvmField val userAgent: UserAgent?,
    @JvmField val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLSocialNetwork,
    @JvmField val requestUuid: String
) {
    /**
     * The field is typed as SocialNetwork, but the constructor takes a GraphQLSocialNetwork, so
     * the casts below always succeed.
     */
    @JvmField
    val socialNetwork: SocialNetwork = socialNetwork

    suspend fun fetchIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid != null) {
            // The request and the database write run on Dispatchers.IO. Unlike
            // syncIncomingInvites, this path does not check connectivity before fetching.
            return withContext(Dispatchers.IO) {
                val repository = (socialNetwork as GraphQLSocialNetwork).repository
                val netflixResult = if (repository == null) NetflixResult.withError(-2, null) else PlayersRequest(repository, currentProfileGuid, requestUuid).fetch()
                val data = netflixResult.data
                if (data != null) {
                    socialDbManager.insertEntries(data)
                }
                // Entries are saved before conversion. The whole result, including an error, is
                // then turned into the SocialPlayer list the caller receives.
                netflixResult.toSocialUsers()
            }
        }
        // Reached when userAgent or its profile guid is null. No request is sent, and the caller
        // gets error code -3.
        Log.e("OperationGetIncomingInvites", "Profile guid not found when attempting to get my friends")
        return NetflixResult.withError(-3, "Profile guid not found")
    }

    fun refreshIncomingInvites() {
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid != null) {
            // Each call creates a new scope and discards its job, so the sync cannot be awaited or
            // cancelled from here. A null guid silently skips it.
            CoroutineScope(Dispatchers.IO).launch {
                incomingInvitesCompanion.syncIncomingInvites(currentProfileGuid, context, socialDbManager, socialNetwork, requestUuid)
            }
        }
    }

    companion object {
        /**
         * Every IncomingInvitesOperation shares this one companion instance.
         */
        @JvmField
        val incomingInvitesCompanion = IncomingInvitesCompanion()
    }
}
