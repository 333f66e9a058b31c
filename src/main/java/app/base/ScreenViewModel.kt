package app.base

import app.social.db.SocialAction
import app.social.loading.SocialPlayerLoadingResult
import app.social2.BlockedEntry
import app.players.FriendGroup
import app.players.FriendType
import base.ErrorDialogState
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The blocked players screen: the blocked players as one section, and the sheets of the player list. */
class ScreenViewModel(socialRepo: SocialRepo) : PlayerListViewModel(socialRepo) {
    val friendGroup: Flow<FriendGroup?> = socialRepo.observeAllPlayers().map { players ->
        FriendGroup(FriendType.MyFriend, null, players.map { BlockedEntry(it) }.toPersistentList())
    }

    val isRefreshing: MutableStateFlow<Boolean> get() = c
    val isEmpty: MutableStateFlow<Boolean> get() = e
    val isRefreshEnabled: MutableStateFlow<Boolean> get() = f
    val errorDialog: MutableStateFlow<ErrorDialogState> get() = d
    val primaryShowOption: MutableStateFlow<SocialPlayerLoadingResult> get() = j
    val secondaryShowOption: MutableStateFlow<SocialPlayerLoadingResult> get() = k
    val tertiaryShowOption: MutableStateFlow<SocialPlayerLoadingResult> get() = l
    val extras: MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>> get() = q
    val handler: UiEventHandler get() = eventHandler

    override suspend fun load(): NetflixResult<List<*>> = socialRepo.clearPlayers()
}
