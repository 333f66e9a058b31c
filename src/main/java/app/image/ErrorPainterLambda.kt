/*
 * A composable error callback that ignores the Throwable and creates a solid red ColorPainter
 * inside its body.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

object ErrorPainterLambda {
    @Composable
    fun errorPlaceholder(scope: BoxScope, e: Throwable) {
        ColorPainter(Color.Red)
    }
}
