package app.sheet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.social.loading.ActionLoadingState
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/** The action sheets' helpers (ActionLoadingSheet.kt), under the name their callers use. */
@OptIn(ExperimentalMaterial3Api::class)
object ActionLoadingSheet {
    fun hideSheetThen(bottomSheetState: SheetState, coroutineScope: CoroutineScope, then: () -> Unit) =
        bottomSheetState.hideSheetThen(coroutineScope, then)

    @Composable
    fun rememberActionSheetState(actionLoadingStatesState: State<ImmutableMap<LoMoId, ActionLoadingState?>?>): SheetState =
        app.sheet.rememberActionSheetState(actionLoadingStatesState)

    @Composable
    fun renderSizedBox(scope: BoxWithConstraintsScope) = scope.HandleLoading()
}
