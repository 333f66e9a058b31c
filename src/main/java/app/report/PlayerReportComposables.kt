/*
 * Builds the report-a-player bottom sheet. ReportPlayerDialog picks a header, builds Report and
 * Cancel actions through createReportActions, and hands the form body, HandleSuccess, to
 * SocialsBottomSheetContent. The form keeps its own checkbox and text state and pushes a fresh
 * PlayerBadge up through a callback whenever any of it changes. The dialog stores that badge so
 * the Report action can read it later through a provider lambda. Submitting validates the badge
 * and emits a ReportPlayerEvent. The REPORT entry in actionStates then drives the button spinners
 * and, once loaded, the automatic dismissal.
 */
package app.report

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.collections.immutable.ImmutableMap
import app.actions.LabeledAction
import app.actions.NamedAction
import ui.checkbox.CheckboxText
import ui.checkbox.HawkinsCheckbox
import divider.Divider
import app.ui.events.ReportPlayerEvent
import app.social.loading.ActionLoadingHelper
import app.social.loading.DefaultStatusItems
import app.social.loading.IdleState
import app.social.loading.LoadedState
import app.social.loading.PendingState
import app.social.loading.SocialPlayerLoadingResult
import app.social2.PlayerBadge
import app.social2.SocialPlayer
import ui.sheet.SheetHeader
import ui.sheet.TextAlignment
import app.social.db.SocialAction
import app.ui.text.TextComposables
import textfield.TextInputs
import textfield.ValidationCleared
import textfield.ValidationFailed
import textfield.ValidationState
import typography.TextStyles

/**
 * Composable for the report form, where users can select reasons and provide comments.
 */
@Composable
fun BoxWithConstraintsScope.HandleSuccess(
    playerId: String,
    uiEventHandler: UiEventHandler,
    validation: ValidationState,
    actionStates: ImmutableMap<SocialAction, Any>?,
    onDismissClicked: (Boolean?, Any?) -> Unit,
    reportPlayerDataCallback: (PlayerBadge) -> Unit,
) {
    // Decided once per composition and used to choose whether the 318 dp width cap below applies
    // to the checkbox and divider rows.
    val isOverThreshold = overWidthThreshold()

    // Saveable state, so both checkboxes and the typed text survive recreation; the dialog's copy
    // of the badge is only remembered, and the effect below rebuilds it on first composition.
    var optionIGH by rememberSaveable { mutableStateOf(false) }
    var optionIH by rememberSaveable { mutableStateOf(false) }
    var additionalInfo by rememberSaveable { mutableStateOf("") }

    // Keyed on all three fields, this runs on first composition and again after each change, so
    // the parent holds a badge matching the current form; ticking the behavior box, for example,
    // restarts it and sends a badge with that flag true.
    LaunchedEffect(optionIGH, optionIH, additionalInfo) {
        reportPlayerDataCallback(PlayerBadge(playerId, additionalInfo, optionIGH, optionIH))
    }

    // Reads the REPORT action's loading state from a map that may be null.
    val reportState = ActionLoadingHelper.resultFor(actionStates, SocialAction.REPORT)
    if (reportState is LoadedState) {
        // Keyed on Unit, the dismissal fires once when a loaded report result appears, not on
        // every recomposition while it stays loaded; both arguments are null, unlike the Cancel
        // path.
        LaunchedEffect(Unit) {
            onDismissClicked(null, null)
        }
    }

    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier.fillMaxWidth().pointerInput(Unit) {
            // Tapping anywhere in the form outside a control clears focus, so the text field loses
            // it.
            detectTapGestures { focusManager.clearFocus() }
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextComposables.Text(
            text = "Reporting helps keep Streamvale safe.",
            modifier = Modifier.fillMaxWidth(),
            color = Token.Color.ColorToken,
            textAlign = TextAlign.Center,
            style = TextStyles.Body,
        )
        Spacer(Modifier.height(12.dp))
        // Wide layouts limit the width of the form rows
        HawkinsCheckbox.Checkbox(
            checked = optionIGH,
            CheckboxText("Inappropriate game handle", null),
            onCheckedChange = { inappropriateUpdate ->
                optionIGH = inappropriateUpdate
            },
            modifier = Modifier.then(if (isOverThreshold) Modifier.widthIn(max = 318.dp) else Modifier).fillMaxWidth(),
        )
        Divider.Line(Modifier.then(if (isOverThreshold) Modifier.widthIn(max = 318.dp) else Modifier).fillMaxWidth())
        HawkinsCheckbox.Checkbox(
            checked = optionIH,
            CheckboxText("Inappropriate behavior", null),
            onCheckedChange = { behaviorUpdate ->
                optionIH = behaviorUpdate
            },
            modifier = Modifier.then(if (isOverThreshold) Modifier.widthIn(max = 318.dp) else Modifier).fillMaxWidth(),
        )
        // Shows whatever ValidationState the dialog holds, so a failed submit marks this field;
        // the Done key only clears focus and does not submit.
        TextInputs.ValidatedTextField(
            "Tell us more about what happened.",
            additionalInfo,
            { additionalInfo = it },
            Modifier.padding(vertical = 14.dp).fillMaxWidth(),
            validation = validation,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
        TextComposables.Text(
            text = "They won’t be notified that you reported them.",
            modifier = Modifier.fillMaxWidth(),
            color = Token.Color.ColorToken,
            textAlign = TextAlign.Center,
            style = TextStyles.Caption,
        )
    }
}

/**
 * Composable for previews of the report.
 */
@Composable
fun ReportPreview() {
    // Only sets up an empty box 180 dp tall; nothing is drawn inside it.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(180.dp)) {
    }
}

/**
 * Clears focus and dismisses the sheet.
 */
private fun clearFocusAndDismiss(
    focusManager: FocusManager,
    onDismissClicked: (Boolean?, Any?) -> Unit,
) {
    focusManager.clearFocus()
    // Focus is cleared before dismissing, and true is passed as the first argument, whereas
    // HandleSuccess's automatic dismissal passes null.
    onDismissClicked(true, null)
}

/**
 * Validates form and emits the report event.
 */
private fun submitReport(
    reportPlayerDataProvider: () -> PlayerBadge?,
    validationUpdate: (ValidationState) -> Unit,
    focusManager: FocusManager,
    uiEventHandler: UiEventHandler,
) {
    // A null badge means the form has not sent any state yet, and the tap is ignored without
    // feedback.
    val currentPlayer = reportPlayerDataProvider() ?: return
    // isBlank treats whitespace-only text as empty, so a subtitle of three spaces fails just like
    // an empty one.
    if (currentPlayer.subtitle.isBlank()) {
        validationUpdate(ValidationFailed("Tell us more about what happened."))
    } else {
        // Clearing validation first removes any earlier error from the field before the event is
        // sent.
        validationUpdate(ValidationCleared(""))
        focusManager.clearFocus()
        uiEventHandler.onUiEvent(
            ReportPlayerEvent(currentPlayer),
        )
    }
}

/**
 * Builds report sheet actions.
 */
@Composable
fun createReportActions(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    actionStates: ImmutableMap<SocialAction, Any>?,
    uiEventHandler: UiEventHandler,
    reportPlayerDataProvider: () -> PlayerBadge?,
    validationUpdate: (ValidationState) -> Unit,
    onDismissClicked: (Boolean?, Any?) -> Unit,
): BottomSheetActions? {
    // Without a loaded player no buttons are built, and the caller receives null.
    if (socialPlayerLoadingResult !is LoadedState) return null

    val reportLoadingResult = ActionLoadingHelper.resultFor(actionStates, SocialAction.REPORT)
    // The Report button shows progress while the REPORT action is pending or reports
    // DefaultStatusItems.
    val isReportLoading = reportLoadingResult == PendingState || reportLoadingResult is DefaultStatusItems
    val focusManager = LocalFocusManager.current
    // True once the REPORT action has loaded; Cancel then shows progress and is disabled while
    // HandleSuccess's effect dismisses the sheet.
    val isLoading = reportLoadingResult is LoadedState

    return BottomSheetActions(
        primaryAction = NamedAction("Report", false) {
            // The provider lambda is called at tap time, so the submit sees the latest badge
            // stored by the form rather than the one present when the actions were built.
            submitReport(reportPlayerDataProvider, validationUpdate, focusManager, uiEventHandler)
        },
        primaryActionInProgress = isReportLoading,
        secondaryActionInProgress = isLoading,
        secondaryAction = LabeledAction("Cancel") { clearFocusAndDismiss(focusManager, onDismissClicked) },
        secondaryActionEnabled = !isLoading,
    )
}

/**
 * Renders the report player bottom sheet.
 */
@Composable
fun ReportPlayerDialog(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    actionStates: ImmutableMap<SocialAction, Any>?,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    isDark: Boolean = true,
    onDismissClicked: (Boolean?, Any?) -> Unit,
) {
    // Nothing is shown for the idle state
    if (socialPlayerLoadingResult == IdleState) return

    // Filled by HandleSuccess's callback and read by the Report action; it stays null until the
    // form has composed.
    var reportPlayerData by remember {
        mutableStateOf<PlayerBadge?>(null)
    }
    // Starts cleared; submitReport replaces it, and the new value flows back into the text field
    // through HandleSuccess.
    var validation by remember {
        mutableStateOf<ValidationState>(ValidationCleared(""))
    }

    // For example, a player named Kai gives the title "Report Kai", a player without a display
    // name gives "Report player", and before loading there is no header.
    val sheetHeader = if (socialPlayerLoadingResult is LoadedState) {
        // The cast expects the loaded data to be a SocialPlayer; any other type throws
        // ClassCastException here.
        val player = socialPlayerLoadingResult.data as SocialPlayer
        val title = player.displayName ?: "Report player"
        SheetHeader(
            text = if (player.displayName != null) "Report $title" else title,
            textAlignment = TextAlignment.Center,
        )
    } else {
        null
    }

    val bottomSheetActions = createReportActions(
        socialPlayerLoadingResult,
        actionStates,
        uiEventHandler,
        { reportPlayerData },
        { validation = it },
        onDismissClicked,
    )
    // The form is rendered only through successContent, which receives the loaded player whose id
    // goes into every badge.
    SocialsBottomSheetContent(
        socialPlayerLoadingResult = socialPlayerLoadingResult,
        modifier = modifier,
        header = sheetHeader,
        actions = bottomSheetActions,
        onDismiss = onDismissClicked,
        successContent = { player ->
            HandleSuccess(player.id, uiEventHandler, validation, actionStates, onDismissClicked) {
                reportPlayerData = it
            }
        },
    )
}
