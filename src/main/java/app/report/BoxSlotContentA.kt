/*
 * Supplies an empty slot body: Content draws nothing and ignores its scope.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object BoxSlotContentA {
    @Composable
    @Suppress("UnusedReceiverParameter")
    fun Content(@Suppress("UNUSED_PARAMETER") scope: BoxWithConstraintsScope) {
    }
}
