/*
 * Gives callers two ways to get a profile's blocked players, and both first read the current
 * profile guid from userAgent. fetchBlockedPlayers suspends, fetches on the IO dispatcher, stores
 * the entries in the local database and returns them as SocialPlayer objects.
 * refreshBlockedPlayers starts a background sync through the shared companion and returns at once.
 */
package app.social3

import android.content.Context
import app.social.db.SocialDbManager
import app.social.graphql.BlockedUsersFetcher
import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.SocialNetwork
import app.social2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockedPlayersOperation(
    @JvmField val context: Context,
    @JvmField val userAgent: UserAgent?,
    @JvmField val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLSocialNetwork
) {
    /**
     * The field is typed as the SocialNetwork interface, but the constructor only accepts a
     * GraphQLSocialNetwork, so the casts below always succeed.
     */
    @JvmField
    val socialNetwork: SocialNetwork = socialNetwork

    suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayer>> {
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid != null) {
            // The network call and the database write run on Dispatchers.IO. Unlike the
            // companion's sync, this path does not check connectivity first.
            return withContext(Dispatchers.IO) {
                val repository = (socialNetwork as GraphQLSocialNetwork).repository
                val netflixResult = if (repository == null) NetflixResult.withError(-2, null) else BlockedUsersFetcher(repository, currentProfileGuid).fetchBlockedUsers()
                val data = netflixResult.data
                if (data != null) {
                    socialDbManager.insertEntries(data)
                }
                // The fetched entries are stored first. Then the whole result, error or not, is
                // converted into the SocialPlayer list the caller receives.
                netflixResult.toSocialUsers()
            }
        }
        // Reached when userAgent or its current profile guid is null. No fetch is attempted, and
        // the caller gets error code -3.
        Log.e("OperationBlockedPlayers", "Profile guid not found when attempting to get blocked players")
        return NetflixResult.withError(-3, "Profile guid not found")
    }

    fun refreshBlockedPlayers() {
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid != null) {
            // A fresh scope is created on each call and its job is not kept, so callers cannot
            // await or cancel the sync. A null guid makes the call a no-op.
            CoroutineScope(Dispatchers.IO).launch {
                blockedPlayersCompanion.syncBlockedPlayers(currentProfileGuid, context, socialDbManager, socialNetwork)
            }
        }
    }

    companion object {
        /**
         * Every BlockedPlayersOperation shares this one companion instance.
         */
        @JvmField
        val blockedPlayersCompanion = BlockedPlayersCompanion()
    }
}
