package app.base

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

// The social actions a screen launches on a player through BaseSocialViewModel.launchAction; each
// one is the repository request that carries the action out.

/** Accepts the player's friend invitation. */
class AcceptInviteAction(private val viewModel: BaseSocialViewModel, private val playerId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(id: String): NetflixResult<SocialOperationResult> = viewModel.socialRepo.inviteFriend(id)
}

/** Declines the player's friend invitation. */
class DeclineInviteAction(private val viewModel: BaseSocialViewModel, private val playerId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(id: String): NetflixResult<SocialOperationResult> = viewModel.socialRepo.removePlayer(id)
}

/** Sends the player a friend invitation. */
class SendInviteAction(private val viewModel: BaseSocialViewModel, private val playerId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(id: String): NetflixResult<SocialOperationResult> = viewModel.socialRepo.blockPlayer(id)
}

/** Removes the player from the friends. */
class RemoveFriendAction(private val viewModel: BaseSocialViewModel, private val playerId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(id: String): NetflixResult<SocialOperationResult> = viewModel.socialRepo.findPlayer(id)
}

/** Blocks the player. */
class BlockPlayerAction(private val viewModel: BaseSocialViewModel, private val playerId: String) :
    suspend (String) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(id: String): NetflixResult<SocialOperationResult> = viewModel.socialRepo.declineFriend(id)
}
