/*
 * Fetches one profile's blocked users and saves them to the local social database. It returns
 * early with no write when the device is offline. BlockedPlayersOperation runs syncBlockedPlayers
 * in a background coroutine, and the method returns nothing, so the database is its only output.
 */
package app.social3

import android.content.Context
import app.social.db.SocialDbManager
import app.social.graphql.BlockedUsersFetcher
import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.SocialNetwork
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.util.ConnectivityUtil

class BlockedPlayersCompanion internal constructor() {

    suspend fun syncBlockedPlayers(profileGuid: String, context: Context, socialDbManager: SocialDbManager, socialNetwork: SocialNetwork) {
        val simpleDateFormat = SocialUtils.rfc3339Format
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        // The cast throws ClassCastException unless socialNetwork is a GraphQLSocialNetwork.
        // Without a repository the result is an error with code -2, and insertEntries runs only
        // when the result carries data.
        val repository = (socialNetwork as GraphQLSocialNetwork).repository
        val fetchBlockedUsers = if (repository == null) NetflixResult.withError(-2, null) else BlockedUsersFetcher(repository, profileGuid).fetchBlockedUsers()
        val data = fetchBlockedUsers.data
        if (data != null) {
            socialDbManager.insertEntries(data)
        }
    }
}
