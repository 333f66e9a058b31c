/*
 * Provides helpers for a modal bottom sheet that shows actions. One hides the sheet and then runs
 * a callback. Another builds a sheet state that refuses to hide while ActionLoadingHelper.canHide
 * rejects the current loading states. A third shows a loading box whose height depends on a width
 * threshold. The hide check reads State.value each time the sheet asks to change, so it sees the
 * latest map without rebuilding the state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.sheet

import app.social.loading.ActionLoadingState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.social.loading.ActionLoadingHelper
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SheetState.hideSheetThen(coroutineScope: CoroutineScope, then: () -> Unit) {
    // The callback is attached to the launched job's completion, so it runs after hide() finishes
    // and also if the job is cancelled or fails.
    coroutineScope.launch {
        hide()
    }.invokeOnCompletion {
        then.invoke()
    }
}

@Composable
internal fun rememberActionSheetState(
    actionLoadingStatesState: State<ImmutableMap<LoMoId, ActionLoadingState?>?>
): SheetState {
    // The predicate is remembered per State object, so the same lambda is reused across
    // recompositions until that State changes.
    val actionAllowed = remember(actionLoadingStatesState) {
        { direction: SheetValue -> allowSheetValue(actionLoadingStatesState, direction) }
    }

    return rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = actionAllowed
    )
}

/**
 * Only a move to Hidden is checked. Expanding or any other target is always allowed, and a null
 * map goes to canHide unchanged.
 */
private fun allowSheetValue(
    actionLoadingStatesState: State<ImmutableMap<LoMoId, ActionLoadingState?>?>,
    newValue: SheetValue
): Boolean =
            if (newValue != SheetValue.Hidden) true else ActionLoadingHelper.canHide(actionLoadingStatesState.value)

@Composable
fun BoxWithConstraintsScope.HandleLoading() {
    // The box is 120 dp tall when overWidthThreshold() is true and 180 dp otherwise. It always
    // fills the available width.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (overWidthThreshold()) 120.dp else 180.dp),
        content = SheetComposables.loadingIndicator
    )
}
