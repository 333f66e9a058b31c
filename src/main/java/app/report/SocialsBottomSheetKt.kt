/*
 * Renders a bottom sheet's action buttons from a BottomSheetActions value. ActionsColumn stacks
 * the primary button above the secondary one at full width. ActionsRow places the secondary button
 * before the primary one, sharing the width between them. ConstrainedActions measures the
 * available space and passes that scope to WidthAdaptiveContent. Every button is drawn by
 * SheetButton, which lays a centred progress spinner and a fading-in success icon over the button
 * itself.
 */
package app.report

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonComponent
import com.netflix.hawkins.consumer.component.button.ButtonStyle
import app.report.SuccessIconComposables
import app.progress.ProgressIndicator
import app.progress.ProgressIndicatorStyle
import androidx.compose.ui.platform.testTag

/**
 * A 700 ms fade with no delay that decelerates toward the end. FadeInVisibility uses it so the
 * success icon eases in after the button turns invisible.
 */
internal val fadeInSpec = TweenSpec<Float>(
    durationMillis = 700,
    delay = 0,
    easing = LinearOutSlowInEasing
)

/**
 * The BoxScope receiver is required because align(Alignment.Center) works only inside a Box.
 * SheetButton's Box centres the spinner over the button.
 */
@Composable
private fun BoxScope.LoadingProgress() {
    // The order of size, clip and padding gives a 32dp circular area with 20dp left for the
    // indicator after 6dp of padding on each side.
    ProgressIndicator(
        modifier = Modifier
            .align(Alignment.Center)
            .size(32.dp)
            .clip(CircleShape)
            .padding(6.dp),
        style = ProgressIndicatorStyle.Standard,
        strokeWidth = 2.dp
    )
}

/**
 * Only the enter transition is customised. Hiding the icon uses AnimatedVisibility's default exit.
 */
@Composable
private fun FadeInVisibility(modifier: Modifier = Modifier, visible: Boolean) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(fadeInSpec),
        modifier = modifier,
        content = SuccessIconComposables.successIcon
    )
}

@Composable
internal fun ActionsColumn(
    bottomSheetActions: BottomSheetActions,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A button is clickable only when all three conditions hold. For example,
        // primaryActionEnabled true and not in progress, with the caller's enabled false, still
        // disables it, so the caller's flag gates both buttons.
        bottomSheetActions.primaryAction?.let {
            SheetButton(
                text = it.name,
                type = ButtonStyle.Primary,
                enabled = bottomSheetActions.primaryActionEnabled && !bottomSheetActions.primaryActionInProgress && enabled,
                inProgress = bottomSheetActions.primaryActionInProgress,
                success = bottomSheetActions.primaryActionSuccess,
                onClick = it.action,
                testTagsAsResourceId = "test_tag_socials_bottom_sheet_primary",
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The secondary button takes its text from label, whereas the primary button reads name.
        bottomSheetActions.secondaryAction?.let {
            SheetButton(
                text = it.label,
                type = ButtonStyle.Secondary,
                enabled = bottomSheetActions.secondaryActionEnabled && !bottomSheetActions.secondaryActionInProgress && enabled,
                inProgress = bottomSheetActions.secondaryActionInProgress,
                success = bottomSheetActions.secondaryActionSuccess,
                onClick = it.action,
                testTagsAsResourceId = "test_tag_socials_bottom_sheet_secondary",
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
internal fun ActionsRow(
    bottomSheetActions: BottomSheetActions,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The secondary button comes first, so it sits at the start side. Each present button has
    // weight 1f, so two buttons split the width minus the 8dp gap equally, and a single button
    // fills the row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        bottomSheetActions.secondaryAction?.let {
            SheetButton(
                text = it.label,
                type = ButtonStyle.Secondary,
                enabled = bottomSheetActions.secondaryActionEnabled && !bottomSheetActions.secondaryActionInProgress && enabled,
                inProgress = bottomSheetActions.secondaryActionInProgress,
                success = bottomSheetActions.secondaryActionSuccess,
                onClick = it.action,
                testTagsAsResourceId = "test_tag_socials_bottom_sheet_secondary",
                modifier = Modifier.weight(1f)
            )
        }

        bottomSheetActions.primaryAction?.let {
            SheetButton(
                text = it.name,
                type = ButtonStyle.Primary,
                enabled = bottomSheetActions.primaryActionEnabled && !bottomSheetActions.primaryActionInProgress && enabled,
                inProgress = bottomSheetActions.primaryActionInProgress,
                success = bottomSheetActions.primaryActionSuccess,
                onClick = it.action,
                testTagsAsResourceId = "test_tag_socials_bottom_sheet_primary",
                modifier = Modifier.weight(1f)
            )
        }
    }
}

// Shows nothing unless a primary action is present.
@Composable
fun ConstrainedActions(
    bottomSheetActions: BottomSheetActions,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The primary action is checked before any measuring. An action set holding only a secondary
    // action therefore produces no layout at all.
    if (bottomSheetActions.primaryAction != null) {
        BoxWithConstraints(
            modifier = modifier,
        ) {
            // WidthAdaptiveContent returns something that is invoked with this BoxWithConstraints
            // scope, giving it the measured constraints.
            WidthAdaptiveContent(
                host = bottomSheetActions,
                enabled = enabled
            )(scope = this)
        }
    }
}

@Composable
private fun SheetButton(
    text: String,
    type: ButtonStyle,
    enabled: Boolean,
    inProgress: Boolean,
    success: Boolean,
    onClick: () -> Unit,
    testTagsAsResourceId: String,
    modifier: Modifier = Modifier,
) {
    // The Box sizes itself to the button, and the spinner and the success icon overlay the
    // button's centre.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The label is cleared while the progress indicator is shown; the button fades out on success.
        ButtonComponent(
            style = type,
            text = if (inProgress) "" else text,
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTagsAsResourceId).alpha(if (success) 0f else 1f),
            enabled = enabled && !success
        )

        // This is shown exactly while inProgress is true, the same condition that blanks the
        // label, so text and spinner never overlap.
        AnimatedVisibility(
            visible = inProgress,
            modifier = Modifier.align(Alignment.Center),
        ) {
            LoadingProgress()
        }

        // The success icon appears at the same centre point where the spinner was.
        FadeInVisibility(Modifier.align(Alignment.Center), success)
    }
}
