package app.ui.transition

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

/** The layer color transition's spec: every segment gets the same 150 ms tween. */
object FetchAchievementContinuation {
    fun createSpec(segment: Transition.Segment<TransitionState>): FiniteAnimationSpec<Color> = tween(150)
}
