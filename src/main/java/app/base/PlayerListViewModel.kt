package app.base

import androidx.lifecycle.viewModelScope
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
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The state that the pull-to-refresh player lists read (the friends list and find friends): loading,
 * refreshing, empty and offline flags, the error dialog, the three sheet states and the handle
 * search card. [load] fetches the list; the stored players reach the screen through the repository's
 * flows.
 */
abstract class PlayerListViewModel(socialRepo: SocialRepo) : BaseSocialViewModel(socialRepo) {
    /** Loading. */
    val b: MutableStateFlow<Boolean> get() = loadingState

    /** Refreshing by a pull. */
    val c = MutableStateFlow(false)

    /** The error dialog, following the base's dialog state. */
    val d = MutableStateFlow(ErrorDialogState(showOverlayErrorDialog = false))

    /** True when the last load gave no players. */
    val e = MutableStateFlow(false)

    /** Offline. */
    val f = MutableStateFlow(false)

    /** The player, block and report sheets. */
    val j: MutableStateFlow<SocialPlayerLoadingResult> get() = playerState
    val k: MutableStateFlow<SocialPlayerLoadingResult> get() = incomingState
    val l: MutableStateFlow<SocialPlayerLoadingResult> get() = outgoingState

    /** The section labels the list's renderer takes; none are set. */
    val q = MutableStateFlow<ImmutableMap<String, String>>(persistentMapOf())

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
        // Coming back online reloads the list.
        if (wasOffline && connected) refresh(pull = false)
    }

    private fun refresh(pull: Boolean) {
        viewModelScope.launch {
            if (pull) c.value = true else setLoading(true)
            val result = load()
            val error = result.error
            if (error != null) {
                showErrorDialog(ErrorDialogState(showOverlayErrorDialog = true, errorCodeToDisplay = error.code))
            } else {
                e.value = result.data.isNullOrEmpty()
            }
            if (pull) c.value = false else setLoading(false)
        }
    }

    private fun search(handle: String) {
        u.value = PendingState
        viewModelScope.launch {
            val result = socialRepo.findPlayer(handle)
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
