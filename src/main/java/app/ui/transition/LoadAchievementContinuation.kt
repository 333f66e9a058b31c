package app.ui.transition

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween

/** The alpha transition's spec: every segment gets the same 150 ms tween. */
object LoadAchievementContinuation {
    fun createSpec(segment: Transition.Segment<TransitionState>): FiniteAnimationSpec<Float> = tween(150)
}
