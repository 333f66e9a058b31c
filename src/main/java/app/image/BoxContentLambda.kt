/*
 * A composable Box content slot that draws nothing.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object BoxContentLambda {
    @Composable
    fun content(scope: BoxScope) {
    }
}
