package app.base

import app.social2.FriendEntry
import app.players.FriendGroup
import app.players.FriendType
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.unity3d.player.UnityPlayerActivity
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The friends list screen: the connected players as one section, and the sheets of the player list. */
class SuggestionsViewModel(socialRepo: SocialRepo) : PlayerListViewModel(socialRepo) {
    val m: UiEventHandler get() = eventHandler

    /** The friends section, under the same header as the screen's preview. */
    val t: Flow<PersistentList<FriendGroup>> = socialRepo.observeFriends().map { players ->
        persistentListOf(
            FriendGroup(
                FriendType.MyFriend,
                UnityPlayerActivity.adjustValue("28020404000514"),
                players.map { FriendEntry(it) }.toPersistentList()
            )
        )
    }

    override suspend fun load(): NetflixResult<List<*>> = socialRepo.loadRequests()
}
