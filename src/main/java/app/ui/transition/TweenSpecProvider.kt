/*
 * Gives a fixed 150 ms float tween and ignores the segment it receives.
 */
package app.ui.transition

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object TweenSpecProvider {
    @Composable
    fun createSpec(segment: Transition.Segment<TransitionState>) = tween<Float>(
        150
    )

}
