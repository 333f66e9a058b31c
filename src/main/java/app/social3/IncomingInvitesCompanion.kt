/*
 * Syncs one profile's incoming invites into the local social database using a PlayersRequest keyed
 * by both the profile guid and the caller's requestUuid. The work is skipped entirely when the
 * device is offline. IncomingInvitesOperation runs it in a background coroutine and gets nothing
 * back.
 */
package app.social3

import android.content.Context
import app.social.db.SocialDbManager
import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.SocialNetwork
import app.social.graphql.PlayersRequest
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.util.ConnectivityUtil

class IncomingInvitesCompanion internal constructor() {

    suspend fun syncIncomingInvites(profileGuid: String, context: Context, socialDbManager: SocialDbManager, socialNetwork: SocialNetwork, requestUuid: String) {
        val simpleDateFormat = SocialUtils.rfc3339Format
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        // The cast throws ClassCastException unless socialNetwork is a GraphQLSocialNetwork. With
        // no repository the result is an error with code -2, and data is written only when
        // present.
        val repository = (socialNetwork as GraphQLSocialNetwork).repository
        val fetch = if (repository == null) NetflixResult.withError(-2, null) else PlayersRequest(repository, profileGuid, requestUuid).fetch()
        val data = fetch.data
        if (data != null) {
            socialDbManager.insertEntries(data)
        }
    }
}
