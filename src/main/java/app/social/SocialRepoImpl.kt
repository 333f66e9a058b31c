/*
 * Implements the social repository by handing each request to the social agent. One-shot
 * operations build a job or lambda object, bound to the agent and sometimes a player id, and pass
 * its invoke to runWithData. The observe methods and the settings and presence properties return
 * the agent's flows, some of them mapped. Profile-scoped reads and writes first take the current
 * profile guid from the agent and return early or empty when it cannot be found. One value from
 * the count source is kept in memory after its first non-null load.
 */
package app.social

import app.config.AchievementsFeatureKey
import app.graphql.types.SettingScope
import app.social2.ContentRenderer
import app.social2.SocialPlayer
import com.netflix.games.social.network.SocialOperationResult
import social.notification.NotificationItem
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class SocialRepoImpl(
    private val socialAgent: SocialAgent,
    private val countSource: AchievementsFeatureKey
) : SocialRepo {
    /**
     * Stays null until the source returns a non-null value, so a null result makes the next
     * loadReports call ask the source again.
     */
    private var cachedFriendCount: Int? = null

    /**
     * Each call builds a fresh lambda object, so no job state is carried from one request to the
     * next.
     */
    override suspend fun clearPlayers(): NetflixResult<List<SocialPlayer>> = socialAgent.runWithData(FetchAllFriendsLambda(socialAgent)::invoke)

    override suspend fun loadBlocked(): NetflixResult<List<SocialPlayer>> = socialAgent.runWithData(LoadAllLambda(socialAgent)::invoke)

    override suspend fun reportPlayer(playerId: String): NetflixResult<SocialOperationResult> = socialAgent.runWithData(SocialQueryJob(socialAgent, playerId)::invoke)

    // The count is cached once it has been loaded successfully
    override suspend fun loadReports(): Int? = cachedFriendCount ?: countSource.awaitDispatch()?.gameId.also { cachedFriendCount = it }

    override suspend fun declineFriend(playerId: String): NetflixResult<SocialOperationResult> = socialAgent.runWithData(FriendsActionLambda(socialAgent, playerId)::invoke)

    override suspend fun loadRequests(): NetflixResult<List<SocialPlayer>> = socialAgent.runWithData(RefreshFriendsLambda(socialAgent)::invoke)

    override suspend fun findPlayer(playerId: String): NetflixResult<SocialOperationResult> = socialAgent.runWithData(FetchSocialDataLambda(socialAgent, playerId)::invoke)

    override suspend fun removePlayer(playerId: String): NetflixResult<SocialOperationResult> = socialAgent.runWithData(FriendsUpdateLambda(socialAgent, playerId)::invoke)

    override suspend fun addPlayers(players: List<SocialPlayer>) {
        val result = socialAgent.currentResult()
        // Returns without storing anything when the current result has an error or no data, or
        // when the guid is null, so the players are dropped without any signal to the caller.
        val userAgent = result.data?.takeIf { result.error == null } ?: return
        socialAgent.repository.addPlayers(userAgent.currentProfileGuid ?: return, players)
    }

    override fun observeAllPlayers(): Flow<List<SocialPlayer>> = socialAgent.getBlockedFlow()

    override fun observePlayer(playerId: String): Flow<SocialPlayer?> = socialAgent.getSearchFlow(playerId)

    override fun observeBlocked(): Flow<List<SocialPlayer>> = socialAgent.getIncomingInvitesFlow()

    override fun observeFriends(): Flow<List<SocialPlayer>> = socialAgent.getConnectedFlow()

    override fun observeReports(): Flow<List<NotificationItem>> {
        // Reads userAgent directly instead of checking currentResult for an error, and falls back
        // to an empty flow when there is no profile guid.
        val userAgent = socialAgent.userAgent
        return userAgent?.currentProfileGuid?.let { socialAgent.repository.observeNotifications(it) } ?: emptyFlow()
    }

    override suspend fun loadInvites(): List<NotificationItem> {
        val result = socialAgent.currentResult()
        // Uses the same check as addPlayers, but returns an empty list instead of returning early.
        val userAgent = result.data?.takeIf { result.error == null }
        return userAgent?.currentProfileGuid?.let { socialAgent.repository.fetchNotifications(it) } ?: emptyList()
    }

    override suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult> = socialAgent.runWithData(FetchFriendsLambda(socialAgent, playerId)::invoke)

    override suspend fun inviteFriend(playerId: String): NetflixResult<SocialOperationResult> = socialAgent.runWithData(FriendsFetchLambda(socialAgent, playerId)::invoke)

    override suspend fun acceptFriend(playerId: String): NetflixResult<SocialPlayer> = socialAgent.runWithData(LoadByKeyLambda(socialAgent, playerId)::invoke)

    override suspend fun loadMuted(): NetflixResult<List<SocialPlayer>> = socialAgent.runWithData(LoadListLambda(socialAgent)::invoke)

    override fun observeRequests(): Flow<List<SocialPlayer>> = socialAgent.getSuggestedFlow()

    override suspend fun loadAllPlayers(): NetflixResult<ContentRenderer> {
        val result = socialAgent.fetchProfileResult()
        // Only YOU and FRIENDS produce a renderer. ALL and UNKNOWN__ fall through to the error
        // path, so data of ALL with no error gives withError(-1).
        result.data?.let { scope ->
            val renderer = when (scope) {
                SettingScope.YOU -> ContentRenderer.CONTACTS_STORE
                SettingScope.FRIENDS -> ContentRenderer.SOCIAL_STORE
                SettingScope.ALL -> null
                SettingScope.UNKNOWN__ -> null
            }
            renderer?.let { return NetflixResult.withData(it) }
        }
        val error = result.error
        // The code -1 is used when the result had neither a mapped scope nor an error of its own.
        return if (error != null) NetflixResult.withError(error) else NetflixResult.withError(-1)
    }

    override suspend fun applyUpdate(renderer: ContentRenderer): NetflixResult<SocialOperationResult> {
        // This is the inverse of the mapping in loadAllPlayers. The when is exhaustive, so adding
        // a renderer constant requires a new branch here.
        val scope = when (renderer) {
            ContentRenderer.CONTACTS_STORE -> SettingScope.YOU
            ContentRenderer.SOCIAL_STORE -> SettingScope.FRIENDS
        }
        // Unlike the other jobs, this one is built from the scope alone, without the agent.
        return socialAgent.runWithData(SocialGraphQueryJob(scope)::invoke)
    }

    override suspend fun muteNotifications(playerId: String): NetflixResult<SocialPlayer> = socialAgent.runWithData(LoadItemLambda(socialAgent, playerId)::invoke)

    /**
     * Each access of the getter builds a new mapped flow, and each emitted list is wrapped in a
     * new FriendsFlowWrapper.
     */
    override val settings: Flow<FriendsFlowWrapper?> get() = socialAgent.getIncomingInvitesFlow().map { players -> FriendsFlowWrapper(players) }

    /**
     * Each emitted list becomes a single-value flow inside its own AvailableCountFlow.
     */
    override val presence: Flow<AvailableCountFlow> get() = socialAgent.getConnectedFlow().map { AvailableCountFlow(flowOf(it)) }
}
