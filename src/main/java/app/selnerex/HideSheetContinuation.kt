package app.selnerex

import androidx.compose.material3.SheetState

/**
 * SheetState.hide suspends, so this must run inside a coroutine.
 */
private suspend fun HideSheetContinuation(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
