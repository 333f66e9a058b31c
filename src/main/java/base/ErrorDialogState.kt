package base

import com.netflix.mediaclient.ui.common.compose.UiEvent
import java.util.concurrent.atomic.AtomicLong

/**
 * Whether a screen shows its error dialog, with the error code to show and the event sent when the
 * dialog closes. Each state has its own dialogId, so closing a dialog late cannot close another.
 */
data class ErrorDialogState(
    val showOverlayErrorDialog: Boolean,
    val errorCodeToDisplay: Int? = null,
    val uiEventOnClose: UiEvent? = null,
    val dialogId: Long = nextId.incrementAndGet(),
) {
    val visible: Boolean get() = showOverlayErrorDialog
    val messageId: Int? get() = errorCodeToDisplay

    private companion object {
        val nextId = AtomicLong()
    }
}
