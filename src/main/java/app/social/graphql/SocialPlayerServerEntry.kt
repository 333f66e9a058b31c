/*
 * Immutable record of one player as the server reports it, combining identity, relationship,
 * profile and presence data; only profileGuid, ucid and socialRelationship are required, and the
 * rest default to null, OFFLINE or an empty list.
 */
package app.social.graphql

import app.social.db.ConnectionState
import app.social.db.AccountRelation
import com.netflix.games.social.PresenceStatus

data class SocialPlayerServerEntry(
    val profileGuid: String,
    val ucid: String,
    val socialRelationship: ConnectionState,
    val handle: String? = null,
    val avatarUrl: String? = null,
    val presence: PresenceStatus = PresenceStatus.OFFLINE,
    val presenceLatestTimestamp: Long? = null,
    val presenceAppTitle: String? = null,
    val presenceAppId: Int? = null,
    val playerConnectedTimestamp: Long? = null,
    val playerInviteReceivedTimestamp: Long? = null,
    val playerBlockedTimestamp: Long? = null,
    val socialEvidences: List<AccountRelation> = emptyList(),
)
