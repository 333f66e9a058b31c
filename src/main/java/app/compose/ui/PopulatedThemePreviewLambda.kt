/*
 * Draws the full screen layout in a fixed state with one sample player and no view model: refresh
 * is enabled, every other flag is off, the error dialog state is built with false, and all three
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

object PopulatedThemePreviewLambda {

    /**
     * The only difference from the empty variant is items: ScreenContent.sampleItems holds one
     * MyFriend group containing one player who is Away and CONNECTED, so Content is given exactly
     * one entry.
     */
    @Composable
    fun drawPopulatedTheme(theme: Theme) = ScreenContent.Content(
        isRefreshing = false, isEmpty = false, isLoading = false,
        isRefreshEnabled = true, errorDialog = ErrorDialogState(false),
        items = ScreenContent.sampleItems, handler = EmptyUiEventHandler(),
        primaryShowOption = DefaultStatusItems, secondaryShowOption = DefaultStatusItems,
        tertiaryShowOption = DefaultStatusItems, extras = persistentMapOf(),
        modifier = Modifier.fillMaxSize()
    )
}
