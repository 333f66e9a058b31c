package app.base

import app.settings.VisibilityOption
import base.ErrorDialogState
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow

/** What the online-visibility screen shows, and where its events go. */
interface PrivacySettingsState {
    val refreshing: MutableStateFlow<Boolean>
    val loading: MutableStateFlow<Boolean>
    val offline: MutableStateFlow<Boolean>
    val fullScreenError: MutableStateFlow<Boolean>
    val errorDialog: MutableStateFlow<ErrorDialogState>

    /** The player's choice, null until it is known. */
    val selectedPreference: MutableStateFlow<VisibilityOption?>
    val uiEventHandler: UiEventHandler
}
