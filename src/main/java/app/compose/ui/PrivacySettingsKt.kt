/*
 * Draws a settings screen where the user picks one visibility option from a fixed map.
 * PrivacySettingsScreenContent collects the state's flows and passes plain values to
 * PrivacySettingsContent, which shows exactly one body: offline, full-screen error, loading, or
 * the option list, checked in that order. Pull-to-refresh, the offline retry and option taps are
 * sent as BaseUiEvents through the single UiEventHandler. The screen never changes the selection
 * itself; it only redraws when selectedPreference emits a new value. The pull-refresh indicator is
 * drawn over whichever body is shown.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.ErrorDialogState
import app.base.PrivacySettingsState
import app.progress.ProgressIndicator
import app.progress.ProgressIndicatorStyle
import app.settings.VisibilityOption
import i2.LocalHawkinsTheme
import app.theme.resolveColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.unity3d.player.UnityPlayerActivity
import hawkins.icon.ColoredHawkinsIcon
import hawkins.text.HawkinsText
import typography.TextStyles
import kotlinx.coroutines.flow.asStateFlow
import java.util.Collections

/**
 * linkedMapOf keeps insertion order, so toList() always lists VISIBLE before HIDDEN on screen, and
 * the unmodifiable wrapper blocks changes through this reference. A VisibilityOption missing from
 * this map is never offered as a choice. Titles go through adjustValue when the map is built,
 * while descriptions are literals.
 */
val visibilityMessages: Map<VisibilityOption, VisibilityMessage> =
    Collections.unmodifiableMap(
        linkedMapOf(
            VisibilityOption.VISIBLE to VisibilityMessage(
                title = UnityPlayerActivity.adjustValue("211E01184E27150C1700141E"),
                description = "Your friends can see when you\u2019re playing.",
                icon = HawkinsIcon.b0_2,
            ),
            VisibilityOption.HIDDEN to VisibilityMessage(
                title = UnityPlayerActivity.adjustValue("211E01184E380810"),
                description = "Your friends can\u2019t see when you\u2019re playing, but you might see them in a game.",
                icon = HawkinsIcon.n_2,
            ),
        )
    )

@Composable
fun PrivacySettingsScreenContent(
    state: PrivacySettingsState,
    modifier: Modifier = Modifier,
) {
    // Each delegated read subscribes this composable, so a new value on any of the six flows
    // recomposes it. Collection pauses while the lifecycle is below STARTED.
    val isRefreshing by state.refreshing.asStateFlow().collectAsStateWithLifecycle()
    val isLoading by state.loading.asStateFlow().collectAsStateWithLifecycle()
    val isOffline by state.offline.asStateFlow().collectAsStateWithLifecycle()
    val isFullScreenError by state.fullScreenError.asStateFlow().collectAsStateWithLifecycle()
    val errorDialog by state.errorDialog.asStateFlow().collectAsStateWithLifecycle()
    val preference by state.selectedPreference.asStateFlow().collectAsStateWithLifecycle()

    // Only plain values and the handler are passed on, so PrivacySettingsContent can be driven
    // without a state holder.
    PrivacySettingsContent(
        visibility = preference,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        isOffline = isOffline,
        isFullScreenError = isFullScreenError,
        errorDialogState = errorDialog,
        onUiEvent = state.uiEventHandler,
        modifier = modifier,
    )
}

@Composable
fun PrivacySettingsContent(
    visibility: VisibilityOption?,
    isLoading: Boolean,
    isRefreshing: Boolean,
    isOffline: Boolean,
    isFullScreenError: Boolean,
    errorDialogState: ErrorDialogState,
    onUiEvent: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // The gesture only sends Refresh. The spinner stays visible until the state's refreshing flow
    // turns false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onUiEvent.onUiEvent(BaseUiEvent.Refresh) },
    )

    // pullRefresh sits on the outer box, so the same refresh gesture applies to every branch
    // below.
    BoxWithConstraints(
        modifier = modifier.pullRefresh(pullRefreshState),
    ) {
        // Order decides ties. For example, isOffline=true with isLoading=true shows NotConnected,
        // and a full-screen error hides the loading spinner.
        when {
            isOffline -> NotConnected(
                onClickAction = { onUiEvent.onUiEvent(BaseUiEvent.Refresh) },
            )
            isFullScreenError -> ErrorDisplay(
                eventHandler = onUiEvent,
                state = errorDialogState,
            )
            // A null preference counts as loading even when isLoading is false, so the option list
            // never shows without a selection.
            isLoading || visibility == null -> LoadingIndicator()
            else -> VisibilitySettingsBody(
                visibilityOptions = visibilityMessages.toList(),
                selectedVisibility = visibility,
                onVisibilitySelection = { option -> onUiEvent.onUiEvent(BaseUiEvent.ValueSelected(option)) },
            )
        }
        // Declared after the when block, so it is drawn on top of the body and pinned to the top
        // center.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Fills the available space so the 56dp spinner is centered in the whole screen area.
 */
@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize()) {
        ProgressIndicator(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            style = ProgressIndicatorStyle.Standard,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Draws one row per pair, in list order, 12dp apart. The selected row is found with ==, so exactly
 * one row is highlighted when selectedVisibility is in the list, and none when it is not.
 */
@Composable
fun VisibilitySettingsBody(
    visibilityOptions: List<Pair<VisibilityOption, VisibilityMessage>>,
    selectedVisibility: VisibilityOption,
    onVisibilitySelection: (VisibilityOption) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        visibilityOptions.forEach { (option, message) ->
            val isSelected = option == selectedVisibility
            VisibilityOptionInput(
                title = message.title,
                description = message.description,
                icon = message.icon,
                isSelected = isSelected,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable(role = Role.RadioButton) {
                        // A tap only reports the option. The highlight moves only after the new
                        // value comes back as selectedVisibility. Role.RadioButton exposes each
                        // row as a radio choice to accessibility services.
                        onVisibilitySelection(option)
                    },
            )
        }
    }
}

@Composable
fun VisibilityOptionInput(
    title: String,
    description: String,
    icon: HawkinsIcon,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // Both tokens flip on isSelected. Token g2_2 is the row background when the row is selected
    // and the text and icon color when it is not.
    val mutedTextToken = if (isSelected) {
        Token.Color.g2_2
    } else {
        Token.Color.a1_2
    }
    val primaryTextToken = if (isSelected) {
        Token.Color.i2_2
    } else {
        Token.Color.g2_2
    }

    // The caller's padding and clickable come first. clip comes before background, so the fill
    // gets rounded corners. The later paddings sit inside the colored area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                resolveColor(mutedTextToken)
            )
            .padding(top = 10.dp, bottom = 12.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text column the leftover width, so the trailing icon always keeps
        // its space at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Tinted with the single-argument resolveColor. The texts below resolve the same
                // token against LocalHawkinsTheme.current.
                ColoredHawkinsIcon(
                    icon = icon,
                    contentDescription = UnityPlayerActivity.adjustValue("2D18080205"),
                    tintColor = resolveColor(primaryTextToken),
                )
                Spacer(modifier = Modifier.width(10.dp))
                HawkinsText(
                    text = title,
                    color = resolveColor(
                        LocalHawkinsTheme.current,
                        primaryTextToken,
                    ),
                    style = TextStyles.Title,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Uses the same color as the title but the default text style, so the description
            // differs from the title only in style.
            HawkinsText(
                text = description,
                color = resolveColor(
                    LocalHawkinsTheme.current,
                    primaryTextToken,
                ),
            )
        }
        // The trailing icon keeps its place but is only visible when this option is selected.
        val hawkinsSelectionIconColor =
            resolveColor(Token.Color.q3_2).copy(alpha = if (isSelected) 1f else 0f)
        // Because the icon is hidden only through alpha 0, the text column's width stays the same
        // when the selection changes, so the text does not rewrap.
        ColoredHawkinsIcon(
            icon = HawkinsIcon.g_2,
            contentDescription = UnityPlayerActivity.adjustValue("2D18080205"),
            modifier = Modifier.padding(12.dp),
            tintColor = hawkinsSelectionIconColor,
        )
    }
}
