package app.base

import app.social2.BlockedEntry
import app.players.FriendGroup
import app.players.FriendType
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.unity3d.player.UnityPlayerActivity
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The find-friends screen: the suggested players, the handle search card and the sheets of the player list. */
class FriendsViewModel(socialRepo: SocialRepo) : PlayerListViewModel(socialRepo) {
    val w: UiEventHandler get() = eventHandler

    /** The suggested players as one section, under the same header as the screen's preview. */
    val t: Flow<FriendGroup?> = socialRepo.observeRequests().map { players ->
        FriendGroup(
            FriendType.SuggestedFriend,
            UnityPlayerActivity.adjustValue("3D050A060B121300164E361F080B0F0316"),
            players.map { BlockedEntry(it) }.toPersistentList()
        )
    }

    override suspend fun load(): NetflixResult<List<*>> = socialRepo.loadBlocked()
}
