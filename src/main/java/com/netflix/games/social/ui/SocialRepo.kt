package com.netflix.games.social.ui

import app.social.AvailableCountFlow
import app.social.FriendsFlowWrapper
import app.social2.ContentRenderer
import app.social2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import kotlinx.coroutines.flow.Flow
import social.notification.NotificationItem

/**
 * The social screens' repository: loads return one result per call, observe methods return flows
 * of the stored data. (SocialRepo.java is its Java view, whose Continuation methods suspend
 * functions cannot implement.)
 */
interface SocialRepo {
    suspend fun acceptFriend(playerId: String): NetflixResult<SocialPlayer>

    suspend fun addPlayers(players: List<SocialPlayer>)

    suspend fun applyUpdate(renderer: ContentRenderer): NetflixResult<SocialOperationResult>

    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun clearPlayers(): NetflixResult<List<SocialPlayer>>

    suspend fun declineFriend(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun findPlayer(playerId: String): NetflixResult<SocialOperationResult>

    val presence: Flow<AvailableCountFlow>

    val settings: Flow<FriendsFlowWrapper?>

    suspend fun inviteFriend(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun loadAllPlayers(): NetflixResult<ContentRenderer>

    suspend fun loadBlocked(): NetflixResult<List<SocialPlayer>>

    suspend fun loadInvites(): List<NotificationItem>

    suspend fun loadMuted(): NetflixResult<List<SocialPlayer>>

    suspend fun loadReports(): Int?

    suspend fun loadRequests(): NetflixResult<List<SocialPlayer>>

    fun observeAllPlayers(): Flow<List<SocialPlayer>>

    fun observeBlocked(): Flow<List<SocialPlayer>>

    fun observeFriends(): Flow<List<SocialPlayer>>

    fun observePlayer(playerId: String): Flow<SocialPlayer?>

    fun observeReports(): Flow<List<NotificationItem>>

    fun observeRequests(): Flow<List<SocialPlayer>>

    suspend fun muteNotifications(playerId: String): NetflixResult<SocialPlayer>

    suspend fun reportPlayer(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun removePlayer(playerId: String): NetflixResult<SocialOperationResult>
}
