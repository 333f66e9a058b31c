/*
 * Runs the social-availability check behind a loading indicator, using setLoading while
 * owner.canNavigateBack is true and loadingState otherwise.
 */
package app.base

import base.ErrorDialogState
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import kotlinx.coroutines.flow.update

internal class LoadingFlagJob(private val owner: BaseViewModel) {

    suspend fun run() {
        // Starts true, so if isSocialEnabled throws, finally still calls setLoading(false).
        var initFlag = true
        if(owner.canNavigateBack) {
            owner.setLoading(true)
        } else {
            owner.loadingState.update { true }
        }
        try {
            initFlag = owner.isSocialEnabled()
            if (!initFlag) {
                owner.showErrorDialog(
                    ErrorDialogState(
                        showOverlayErrorDialog = true,
                        uiEventOnClose = if(owner.canNavigateBack) BaseUiEvent.NavigationBack else null
                    )
                )
            }
        } finally {
            // A false result leaves setLoading on and canNavigateBack unchanged; loadingState is
            // cleared in every case.
            if (initFlag) {
                owner.canNavigateBack=false
                owner.setLoading(false)
            }
            owner.loadingState.update { false }
        }
    }

}
