/*
 * Wraps SpinningSuccessIcon as a composable lambda that takes the animated-visibility scope as a
 * plain argument.
 */
package app.report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object SuccessIconComposables {
    val successIcon: @Composable (AnimatedVisibilityScope) -> Unit = { scope ->
        SpinningSuccessIcon.Content(scope)
    }
}
