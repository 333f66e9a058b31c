package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** The composable slots that remote images show when loading fails. */
object ErrorSlots {
    fun errorContent(): @Composable BoxScope.(Throwable) -> Unit = { e -> ErrorContentLambda.onError(this, e) }
}
