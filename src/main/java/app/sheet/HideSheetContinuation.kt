/*
 * Suspends until the given Material 3 sheet state finishes hiding its sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

import androidx.compose.material3.SheetState

private suspend fun HideSheetContinuation(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
