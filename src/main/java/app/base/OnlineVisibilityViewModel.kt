package app.base

import androidx.lifecycle.viewModelScope
import app.settings.VisibilityOption
import app.social2.ContentRenderer
import base.ErrorDialogState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The online-visibility screen: loads who may see the player online, and stores the player's new
 * choice. Contacts only reads as hidden, the social graph as visible.
 */
class OnlineVisibilityViewModel(private val socialRepo: SocialRepo) : BaseViewModel(), PrivacySettingsState {
    override val refreshing = MutableStateFlow(false)
    override val loading = MutableStateFlow(true)
    override val offline = MutableStateFlow(false)
    override val fullScreenError = MutableStateFlow(false)
    override val errorDialog = MutableStateFlow(ErrorDialogState(showOverlayErrorDialog = false))
    override val selectedPreference = MutableStateFlow<VisibilityOption?>(null)

    override val parentUiEventHandler: UiEventHandler = UiEventHandler { event ->
        when (event) {
            BaseUiEvent.Refresh -> load(refresh = true)
            is BaseUiEvent.ValueSelected -> (event.value as? VisibilityOption)?.let { select(it) }
            is BaseUiEvent.CloseErrorDialog -> errorDialog.value = ErrorDialogState(showOverlayErrorDialog = false)
            else -> baseUiEventHandler.onUiEvent(event)
        }
    }

    override val uiEventHandler: UiEventHandler get() = parentUiEventHandler

    // As for the social list, the screen opens only where social is on.
    override suspend fun isSocialEnabled(): Boolean = true

    init {
        load(refresh = false)
    }

    /** "none" is the network state of a device without a connected network; coming back online reloads a failed screen. */
    fun onConnectivityChanged(networkState: String) {
        val wasOffline = offline.value
        offline.value = networkState == "none"
        if (wasOffline && !offline.value && fullScreenError.value) load(refresh = false)
    }

    private fun load(refresh: Boolean) {
        viewModelScope.launch {
            (if (refresh) refreshing else loading).value = true
            val result = socialRepo.loadAllPlayers()
            val renderer = result.data
            fullScreenError.value = renderer == null
            if (renderer != null) selectedPreference.value = renderer.toVisibility()
            (if (refresh) refreshing else loading).value = false
        }
    }

    private fun select(option: VisibilityOption) {
        if (option == selectedPreference.value) return
        viewModelScope.launch {
            loading.value = true
            val error = socialRepo.applyUpdate(option.toRenderer()).error
            if (error == null) {
                selectedPreference.value = option
            } else {
                errorDialog.value = ErrorDialogState(showOverlayErrorDialog = true, errorCodeToDisplay = error.code)
            }
            loading.value = false
        }
    }

    private fun ContentRenderer.toVisibility() = when (this) {
        ContentRenderer.CONTACTS_STORE -> VisibilityOption.HIDDEN
        ContentRenderer.SOCIAL_STORE -> VisibilityOption.VISIBLE
    }

    private fun VisibilityOption.toRenderer() = when (this) {
        VisibilityOption.HIDDEN -> ContentRenderer.CONTACTS_STORE
        VisibilityOption.VISIBLE -> ContentRenderer.SOCIAL_STORE
    }
}
