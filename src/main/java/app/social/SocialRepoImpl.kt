package app.social

import app.config.AchievementsFeatureKey
import app.graphql.types.SettingScope
import app.social2.ContentRenderer
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

class SocialRepoImpl(
    private val socialAgent: SocialAgent,
    private val countSource: AchievementsFeatureKey
) : SocialRepo {
    /**
     * Null means the count has not been loaded. A null from the source is written back, so the
     * next call asks again.
     */
    private var cachedFriendCount: Int? = null

    override suspend fun clearPlayers(): NetflixResult<SessionStatuses> = socialAgent.runWithData(FetchAllFriendsLambda(socialAgent))

    override suspend fun loadBlocked(): NetflixResult<SessionStatuses> = socialAgent.runWithData(LoadAllLambda(socialAgent))

    override suspend fun reportPlayer(playerId: String): NetflixResult<SessionStatuses> = socialAgent.runWithData(SocialQueryJob(socialAgent, playerId))

    // The count is cached once it has been loaded successfully
    override suspend fun loadReports(): Int? = cachedFriendCount ?: countSource.awaitDispatch()?.gameId.also { cachedFriendCount = it }

    override suspend fun declineFriend(playerId: String): NetflixResult<SessionStatuses> = socialAgent.runWithData(FriendsActionLambda(socialAgent, playerId))

    override suspend fun loadRequests(): NetflixResult<SessionStatuses> = socialAgent.runWithData(RefreshFriendsLambda(socialAgent))

    override suspend fun findPlayer(playerId: String): NetflixResult<SessionStatuses> = socialAgent.runWithData(FetchSocialDataLambda(socialAgent, playerId))

    override suspend fun removePlayer(playerId: String): NetflixResult<SessionStatuses> = socialAgent.runWithData(FriendsUpdateLambda(socialAgent, playerId))

    override suspend fun addPlayers(players: List<SessionRecord>) {
        val result = socialAgent.currentResult()
        // Players are dropped silently when the current result has an error, no data, or no
        // profile GUID.
        val userAgent = result.data?.takeIf { result.error == null } ?: return
        socialAgent.repository.addPlayers(userAgent.currentProfileGuid ?: return, players)
    }

    override fun observeAllPlayers(): Flow<List<SessionRecord>> = socialAgent.blockedFlow

    override fun observeSelf(playerId: String): Flow<SessionStatuses> = socialAgent.searchFlow(playerId)

    override fun observePlayer(): Flow<SessionStatuses> = socialAgent.incomingInvitesFlow

    override fun observeFriends(): Flow<SessionStatuses> = socialAgent.connectedFlow

    override fun observeReports(): Flow<List<SuggestedDataItem>> {
        val userAgent = socialAgent.userAgent
        // The profile GUID is read once, at call time. Without one, the returned flow completes at
        // once with nothing, and later sign-ins do not revive it.
        return userAgent?.currentProfileGuid?.let { socialAgent.repository.observeSocial(it) } ?: emptyFlow()
    }

    override suspend fun loadInvites(): List<SuggestedDataItem> {
        val result = socialAgent.currentResult()
        val userAgent = result.data?.takeIf { result.error == null }
        // Falls back to an empty list on an error or a missing profile, so callers cannot tell
        // that apart from having no items.
        return userAgent?.currentProfileGuid?.let { socialAgent.repository.loadSocial(it) } ?: emptyList()
    }

    override suspend fun blockPlayer(playerId: String): NetflixResult<SessionStatuses> = socialAgent.runWithData(FetchFriendsLambda(socialAgent, playerId))

    override suspend fun inviteFriend(playerId: String): NetflixResult<SessionStatuses> = socialAgent.runWithData(FriendsFetchLambda(socialAgent, playerId))

    override suspend fun acceptFriend(playerId: String): NetflixResult<SessionStatuses> = socialAgent.runWithData(LoadByKeyLambda(socialAgent, playerId))

    override suspend fun loadMuted(): NetflixResult<SessionStatuses> = socialAgent.runWithData(LoadListLambda(socialAgent))

    override fun observeRequests(): Flow<SessionStatuses> = socialAgent.suggestedFlow

    override suspend fun loadAllPlayers(): NetflixResult<ContentRenderer> {
        val result = socialAgent.fetchProfileResult()
        // ALL has no renderer, so it falls through to the error path. With no error set, the
        // result is withError(-1).
        result.data?.let { scope ->
            val renderer = when (scope) {
                SettingScope.YOU -> ContentRenderer.CONTACTS_STORE
                SettingScope.FRIENDS -> ContentRenderer.SOCIAL_STORE
                SettingScope.ALL -> null
            }
            renderer?.let { return NetflixResult.withData(it) }
        }
        val error = result.error
        return if (error != null) NetflixResult.withError(error) else NetflixResult.withError(-1)
    }

    override suspend fun applyUpdate(renderer: ContentRenderer): NetflixResult<SessionStatuses> {
        // This must stay the inverse of the mapping in loadAllPlayers. The exhaustive when makes
        // any new renderer constant fail to compile until it is mapped here.
        val scope = when (renderer) {
            ContentRenderer.CONTACTS_STORE -> SettingScope.YOU
            ContentRenderer.SOCIAL_STORE -> SettingScope.FRIENDS
        }
        return socialAgent.runWithData(SocialGraphQueryJob(scope))
    }

    override suspend fun muteNotifications(playerId: String): NetflixResult<SessionStatuses> = socialAgent.runWithData(LoadItemLambda(socialAgent, playerId))

    /**
     * Every emission is wrapped, so this flow never emits null despite its nullable type.
     */
    override val settings: Flow<FriendsFlowWrapper?> get() = socialAgent.incomingInvitesFlow.map { playerId -> FriendsFlowWrapper(playerId) }

    override val presence: Flow<AvailableCountFlow> get() = socialAgent.connectedFlow.map { AvailableCountFlow(it) }
}
