/*
 * Renders ActionLoadingSheet's sized box, making the caller's BoxWithConstraintsScope the receiver
 * through with.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.sheet.ActionLoadingSheet

object BaseSheetContentOne {
    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        with(scope) {
            // Here this is the passed-in scope, so the box gets the caller's constraints.
            ActionLoadingSheet.renderSizedBox(this)
        }
    }
}
