/*
 * syncFriends fetches the profile's incoming invites through IncomingInvitesFetcher and saves them
 * to the local social database. It returns early with no write when the device is offline, and it
 * returns nothing to its caller.
 */
package app.social3

import android.content.Context
import app.social.db.SocialDbManager
import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.IncomingInvitesFetcher
import app.social.graphql.SocialNetwork
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.util.ConnectivityUtil

class FriendsCompanion internal constructor() {

    suspend fun syncFriends(profileGuid: String, context: Context, socialDbManager: SocialDbManager, socialNetwork: SocialNetwork) {
        val simpleDateFormat = SocialUtils.rfc3339Format
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        // The cast throws ClassCastException unless socialNetwork is a GraphQLSocialNetwork. A
        // missing repository gives an error result with code -2, and only a result carrying data
        // reaches insertEntries.
        val repository = (socialNetwork as GraphQLSocialNetwork).repository
        val fetchIncomingInvites = if (repository == null) NetflixResult.withError(-2, null) else IncomingInvitesFetcher(repository, profileGuid).fetchIncomingInvites()
        val data = fetchIncomingInvites.data
        if (data != null) {
            socialDbManager.insertEntries(data)
        }
    }
}
