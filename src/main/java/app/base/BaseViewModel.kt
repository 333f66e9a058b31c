package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.ErrorDialogState
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The social screens' view model base: loading and error-dialog state, the one-off events for the
 * activity, and the handler for the events every screen sends. On creation it runs LoadingFlagJob,
 * which checks isSocialEnabled.
 */
abstract class BaseViewModel : ViewModel() {

    /** Handles the screen's own events; the base events go to baseUiEventHandler. */
    abstract val parentUiEventHandler: UiEventHandler

    abstract suspend fun isSocialEnabled(): Boolean

    var canNavigateBack: Boolean = true

    val loadingState = MutableStateFlow(false)

    private val loading = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> get() = loading

    private val errorDialog = MutableStateFlow(ErrorDialogState(showOverlayErrorDialog = false))
    val errorDialogState: StateFlow<ErrorDialogState> get() = errorDialog

    private val eventFlow = MutableSharedFlow<AbstractBase>(extraBufferCapacity = 16)
    val events: SharedFlow<AbstractBase> get() = eventFlow

    /** The social event handler posts screen events here (OnFindFriends); they go on to [events]. */
    val achievementState = object : MutableLiveData<Any?>() {
        override fun postValue(value: Any?) {
            if (value is AbstractBase) sendEvent(value)
        }
    }

    val baseUiEventHandler: UiEventHandler = UiEventHandler { onBaseUiEvent(it) }

    init {
        viewModelScope.launch { LoadingFlagJob(this@BaseViewModel).run() }
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun showErrorDialog(state: ErrorDialogState) {
        errorDialog.value = state
    }

    protected fun sendEvent(event: AbstractBase) {
        eventFlow.tryEmit(event)
    }

    /**
     * Hides the dialog and hands on its close event. A close for another dialog than the one shown
     * is dropped. ActionUiEvents are left to the subclass.
     */
    open fun onCloseErrorDialog(closeErrorDialogEvent: BaseUiEvent.CloseErrorDialog) {
        val shown = errorDialog.value
        if (closeErrorDialogEvent.dialogId != null && closeErrorDialogEvent.dialogId != shown.dialogId) return
        errorDialog.value = ErrorDialogState(showOverlayErrorDialog = false)
        val next = closeErrorDialogEvent.uiEventOnClose
        if (next is BaseUiEvent) onBaseUiEvent(next)
    }

    private fun onBaseUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is BaseUiEvent.CloseErrorDialog -> {
                val shown = errorDialog.value
                onCloseErrorDialog(
                    if (uiEvent.uiEventOnClose == null && uiEvent.dialogId == shown.dialogId)
                        uiEvent.copy(uiEventOnClose = shown.uiEventOnClose)
                    else uiEvent
                )
            }
            // Leaving the screen is the activity's part.
            BaseUiEvent.NavigationBack -> sendEvent(base.OnBack)
            else -> {}
        }
    }
}
