package app.base

import androidx.lifecycle.viewModelScope
import app.social.db.SocialAction
import app.social.loading.DefaultStatusItems
import app.social.loading.LoadedState
import app.social.loading.PendingState
import app.social.loading.SocialPlayerLoadingResult
import app.ui.events.SearchByHandleClickEvent
import base.ErrorDialogState
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The state that the pull-to-refresh player lists read (friends list, find friends, blocked): loading,
 * refreshing, offline-hint and offline flags, the error dialog, the three sheet states and the handle
 * search card. [load] fetches the list; the stored players reach the screen through the repository's
 * flows.
 */
abstract class PlayerListViewModel(socialRepo: SocialRepo) : BaseSocialViewModel(socialRepo) {
    /** The pull-refresh indicator. */
    val b: MutableStateFlow<Boolean> get() = isLoading

    /** Loading the list: the renderer shows the loading screen in its place. */
    val c = MutableStateFlow(false)

    /** The error dialog, following the base's dialog state. */
    val d = MutableStateFlow(ErrorDialogState(showOverlayErrorDialog = false))

    /** Connected: the renderer hides the offline hint (set with [f]). */
    val e = MutableStateFlow(false)

    /** Offline: the renderer shows the offline screen. */
    val f = MutableStateFlow(false)

    /** The player, block and report sheets. */
    val j: MutableStateFlow<SocialPlayerLoadingResult> get() = playerState
    val k: MutableStateFlow<SocialPlayerLoadingResult> get() = incomingState
    val l: MutableStateFlow<SocialPlayerLoadingResult> get() = outgoingState

    /** The pending actions by player, which the list's rows and sheets show. */
    val q: MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>> get() = friendsByPlayer

    /** The handle search of the find-friends card. */
    val u = MutableStateFlow<SocialPlayerLoadingResult>(DefaultStatusItems)

    private val listUiEventHandler = UiEventHandler { event ->
        when (event) {
            BaseUiEvent.Refresh -> refresh(pull = true)
            is SearchByHandleClickEvent -> search(event.handle)
            else -> parentUiEventHandler.onUiEvent(event)
        }
    }

    /** Handles the list's events: refresh and handle search here, the rest as on every social screen. */
    val eventHandler: UiEventHandler get() = listUiEventHandler

    /** Fetches the list; its players are stored and come back through the repository's flows. */
    protected abstract suspend fun load(): NetflixResult<List<*>>

    override suspend fun isSocialEnabled(): Boolean = true

    init {
        viewModelScope.launch { errorDialogState.collect { d.value = it } }
        refresh(pull = false)
    }

    fun onConnectivityChanged(connected: Boolean) {
        val wasOffline = f.value
        f.value = !connected
        e.value = connected
        // Coming back online reloads the list.
        if (wasOffline && connected) refresh(pull = false)
    }

    private fun refresh(pull: Boolean) {
        viewModelScope.launch {
            (if (pull) b else c).value = true
            val result = load()
            val error = result.error
            if (error != null) {
                showErrorDialog(ErrorDialogState(showOverlayErrorDialog = true, errorCodeToDisplay = error.code))
            }
            (if (pull) b else c).value = false
        }
    }

    private fun search(handle: String) {
        u.value = PendingState
        viewModelScope.launch {
            // The repository's handle lookup (its name in SocialRepo is muteNotifications).
            val result = socialRepo.muteNotifications(handle)
            val error = result.error
            if (error != null) {
                u.value = DefaultStatusItems
                showErrorDialog(ErrorDialogState(showOverlayErrorDialog = true, errorCodeToDisplay = error.code))
            } else {
                u.value = LoadedState(result.data)
            }
        }
    }
}
