/*
 * Builds the content of a bottom sheet in three stacked parts: a header row, a scrollable middle
 * area and an optional actions area. SocialsBottomSheetContent places SheetHeaderRow at the top,
 * then cross-fades the middle area with fadeTransform whenever the loading result changes. A
 * loaded player goes to successContent, and any other state draws the three slots. The single
 * closeEnabled flag gates both the close button and the actions.
 */
package app.report

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.social.loading.DefaultStatusItems
import app.social.loading.InitialState
import app.social.loading.LoadedState
import app.social.loading.PendingState
import app.social.loading.SocialPlayerLoadingResult
import app.social2.SocialPlayer
import typography.TextStyles
import app.ui.text.Text
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonStyle
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import ui.sheet.SheetHeader
import ui.sheet.TextAlignment

/**
 * Half of this value (4dp) pads the logo on every side, and the full value pads the header text
 * and separates the areas.
 */
private val smallPadding = 8.dp
/**
 * Width reserved at the row's end when there is no close button.
 */
private val spacerWidth = 32.dp

/**
 * Builds the transition from one loading state to the next: the old content fades out over 90ms,
 * and the new content waits 90ms and then fades in over 220ms. The two never overlap, and the new
 * content is fully visible at 310ms.
 */
private fun fadeTransform(
    scope: AnimatedContentTransitionScope<SocialPlayerLoadingResult>
) = with(scope) {
    fadeIn(animationSpec = tween(220, delayMillis = 90), initialAlpha = 0f) togetherWith
        fadeOut(animationSpec = tween(90), targetAlpha = 0f) using
    // With clip set to false, content may draw outside the bounds while the container animates
    // between the old and new sizes.
    SizeTransform(clip = false
    )
}

/**
 * Draws the logo first, the title or a filler in the middle, and the close button or a fixed gap
 * at the end.
 */
@Composable
fun SheetHeaderRow(
    header: SheetHeader?,
    modifier: Modifier = Modifier,
    onClose: ((Boolean, Unit?) -> Unit)? = null,
    closeEnabled: Boolean = true,
) {
    // Top alignment keeps the logo and the button at the top when the title wraps to as many as
    // three lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The logo has no content description, so accessibility services skip it; with 4dp padding
        // on every side it is 36dp tall.
        Image(
            painter = painterResource(id = R.drawable.netflix_logo),
            contentDescription = null,
            modifier = Modifier.padding(smallPadding / 2).height(28.dp),
            contentScale = ContentScale.FillHeight,
        )

        if (header != null) {
            // Because of weight(1f), the title takes all the width the logo and the button leave
            // free; it is marked as a heading for accessibility services.
            Text(
                header.text,
                modifier = Modifier
                    .semantics(mergeDescendants = false) { heading() }
                    .weight(1f)
                    .padding(horizontal = smallPadding)
                    .testTag("test_tag_socials_bottom_sheet_header"),
                color = Token.Color.Primary,
                style = TextStyles.Title,
                textAlign = when (header.textAlignment) {
                    TextAlignment.Start -> TextAlign.Start
                    TextAlignment.Center -> TextAlign.Center
                },
                maxLines = 3,
            )
        } else {
            // With no header, this filler takes the free width so the close button still sits at
            // the end.
            Spacer(Modifier.weight(1f))
        }

        if (onClose != null) {
            // On click, onClose receives true and, as its second argument, always null.
            HawkinsButton(
                modifier = Modifier.align(Alignment.Top),
                size = ButtonSize.Small,
                style = ButtonStyle.Tertiary,
                icon = HawkinsIcon.Close,
                contentDescription = stringResource(R.string.accessibility_close_button_description),
                onClick = { onClose(true, null) },
                enabled = closeEnabled,
            )
        } else {
            // The gap has the same width whether or not a button is drawn, so the layout stays the
            // same.
            Spacer(Modifier.width(spacerWidth))
        }
    }
}

/**
 * The bottom sheet content for the socials bottom sheet.
 *
 * @param socialPlayerLoadingResult The loading state of the player data; the content animates
 *   between states.
 * @param modifier A modifier used to adjust layout parameters.
 * @param header A header for the sheet (if null it won't be shown)
 * @param actions Actions shown below the content while non-null.
 * @param onDismiss A callback invoked with true when the close button is pressed. If null, no
 *   close button is shown.
 * @param closeEnabled Whether the close button should allow clicks.
 * @param slotA A slot rendered when the player is not loaded.
 * @param slotB A slot rendered when the player is not loaded.
 * @param slotC A slot rendered when the player is not loaded.
 * @param successContent The composable content for the loaded state.
 */
@Composable
fun SocialsBottomSheetContent(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    modifier: Modifier = Modifier,
    header: SheetHeader? = null,
    actions: BottomSheetActions? = null,
    onDismiss: ((Boolean, Unit?) -> Unit)? = null,
    closeEnabled: Boolean = true,
    slotA: @Composable BoxWithConstraintsScope.() -> Unit =
        BoxSlotComposables.boxSlotContentA,
    slotB: @Composable BoxWithConstraintsScope.() -> Unit =
        BoxSlotComposables.boxSlotContentB,
    slotC: @Composable BoxWithConstraintsScope.() -> Unit =
        BoxSlotComposables.boxSlotContentC,
    successContent:
        @Composable
        BoxWithConstraintsScope.(
            player: SocialPlayer,
        ) -> Unit
) {
    // Everything is inset 16dp, and the column fills the available width.
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        SheetHeaderRow(header, onClose = onDismiss, closeEnabled = closeEnabled)

        // A weight with fill set to false lets this area shrink to fit its content, but never grow
        // past the height the header and the actions leave free. When the content is taller, it
        // scrolls and the header and actions stay in place.
        Column(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .verticalScroll(state = rememberScrollState())
                    .weight(weight = 1f, fill = false)
        ) {
            // The content key decides when a new fade runs. A loaded state is keyed by the
            // player's id, so a change to a different player fades. Any other state is keyed by
            // its class, so going from InitialState to PendingState fades, while a new object of
            // the same class updates in place.
            AnimatedContent(
                targetState = socialPlayerLoadingResult,
                transitionSpec = { fadeTransform(this) },
                contentKey = { currentLoadingState ->
                    when (currentLoadingState) {
                        is LoadedState -> currentLoadingState.player().id

                        else -> currentLoadingState::class.java
                    }
                },
                label = "content",
            ) { currentLoadingState ->
                BoxWithConstraints {
                    // Every branch draws inside one BoxWithConstraints, so the content can read
                    // the size limits of the area it is given.
                    when (currentLoadingState) {
                        is LoadedState -> {
                            successContent(
                                currentLoadingState.player()
                            )
                        }

                        else -> {
                            // The slots share one box and draw in order A, B, C, so a later slot
                            // lies over an earlier one where they overlap.
                            slotA()
                            slotB()
                            slotC()
                        }
                    }
                }
            }
        }

        // The actions fade in when actions becomes non-null.
        AnimatedVisibility(visible = actions != null, enter = fadeIn()) {
            actions?.let {
                // Passing closeEnabled here means that disabling the close button also disables
                // the actions.
                ConstrainedActions(
                    it,
                    enabled = closeEnabled,
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                )
            }
        }
    }
}
