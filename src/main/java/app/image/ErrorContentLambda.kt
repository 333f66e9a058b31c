/*
 * A composable error slot that ignores the Throwable and draws nothing.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ErrorContentLambda {
    @Composable
    fun onError(scope: BoxScope, e: Throwable) {
    }
}
