/*
 * Draws the full screen layout in a fixed state with no players and no view model: refresh is
 * enabled, every other flag is off, the error dialog state is built with false, and all three
 * loading results are DefaultStatusItems.
 */
package app.compose.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import base.ErrorDialogState
import app.social.loading.DefaultStatusItems
import kotlinx.collections.immutable.persistentMapOf

object EmptyThemePreviewLambda {

    /**
     * Passes ScreenContent.emptyItems, which is one MyFriend group with no entries, so Content
     * receives one group and zero players. Events go to an EmptyUiEventHandler instead of a view
     * model handler.
     */
    @Composable
    fun drawEmptyTheme(theme: Theme) = ScreenContent.Content(
        isRefreshing = false, isEmpty = false, isLoading = false,
        isRefreshEnabled = true, errorDialog = ErrorDialogState(false),
        items = ScreenContent.emptyItems, handler = EmptyUiEventHandler(),
        primaryShowOption = DefaultStatusItems, secondaryShowOption = DefaultStatusItems,
        tertiaryShowOption = DefaultStatusItems, extras = persistentMapOf(),
        modifier = Modifier.fillMaxSize()
    )
}
