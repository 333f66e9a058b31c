/*
 * Drives one Compose transition over TransitionState and derives five animated values from it:
 * alpha, translationX and scale as floats, plus two colors. Each value gets its spec from a
 * separate object fed the current segment, so timing can differ per property. Each color uses a
 * converter that is rebuilt when the target color's color space changes. All five values are
 * passed to onValues on each recomposition, so the caller reads them only inside that lambda.
 */
package app.ui.transition

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.unity3d.player.UnityPlayerActivity

object TransitionAnimator {

    @Composable
    fun animateStates(
        targetState: TransitionState,
        colorA: ULong,
        colorB: ULong,
        colorOf: @Composable (TransitionState) -> Color,
        mirrored: Boolean,
        onValues: @Composable (
            alpha: Float,
            color: Color,
            layerColor: Color,
            translationX: Float,
            scale: Float
        ) -> Unit
    ) {
        // The transition retargets whenever targetState changes, and every animation below is its
        // child, so they all move together.
        val transition = updateTransition(
            targetState,
            label = UnityPlayerActivity.adjustValue("3A1515152808020916271E1D141A321304060B")
        )

        val alpha by transition.animateFloat(
            transitionSpec = { LoadAchievementContinuation.createSpec(transition.segment) },
            label = UnityPlayerActivity.adjustValue("22110F040231150A151C151E12")
        ) {
            when (it) {
                TransitionState.Highlighted -> 1f
                TransitionState.Hidden -> 0f
                TransitionState.Shown -> 1f
            }
        }

        val translationX by transition.animateFloat(
            transitionSpec = { RelationshipFlatMap.createSpec(transition.segment) },
            label = UnityPlayerActivity.adjustValue("3E1C0C020B090809160B0222110F020E110B")
        ) {
            when (it) {
                TransitionState.Highlighted -> 1f
                // With mirrored set, Hidden slides to 0 like Shown; otherwise it ends at 1, the
                // same as Highlighted.
                TransitionState.Hidden -> if (mirrored) 0f else 1f
                TransitionState.Shown -> 0f
            }
        }

        val scale by transition.animateFloat(
            transitionSpec = { TweenSpecProvider.createSpec(transition.segment) },
            label = UnityPlayerActivity.adjustValue("3E02080707193410140819152E1E00040C0617")
        ) {
            when (it) {
                TransitionState.Highlighted -> 1f
                // Same mirrored rule as translationX: Hidden shrinks to 0 scale when mirrored, and
                // otherwise stays at full size.
                TransitionState.Hidden -> if (mirrored) 0f else 1f
                TransitionState.Shown -> 1f
            }
        }

        // The color converter depends on the color space of the target color.
        val colorSpaceA = Color(
            when (transition.targetState) {
                // Only Highlighted picks colorA; Hidden and Shown both use colorB, which matches
                // the target lambda below.
                TransitionState.Highlighted -> colorA
                else -> colorB
            }
        ).colorSpace

        // Keyed on the color space, so the converter is rebuilt only when that space changes, not
        // on every recomposition.
        val vectorA = remember(colorSpaceA) {
            Color.VectorConverter(colorSpaceA)
        }

        val color by transition.animateValue(
            typeConverter = vectorA,
            transitionSpec = { BaseViewModel.createSpec(transition.segment) },
            label = UnityPlayerActivity.adjustValue("22110F040235021D063D04140D0B2208091D1C"),
            targetValueByState = {
                Color(
                    when (it) {
                        TransitionState.Highlighted -> colorA
                        else -> colorB
                    }
                )
            }
        )

        // The layer color's converter follows the color space of whatever colorOf returns for the
        // current target state.
        val colorSpaceB = colorOf(transition.targetState).colorSpace
        val vectorB = remember(colorSpaceB) {
            Color.VectorConverter(colorSpaceB)
        }

        val layerColor by transition.animateValue(
            typeConverter = vectorB,
            transitionSpec = { FetchAchievementContinuation.createSpec(transition.segment) },
            label = UnityPlayerActivity.adjustValue("22110F040222080B060B1E1922010D0817"),
            targetValueByState = colorOf
        )

        onValues(alpha, color, layerColor, translationX, scale)
    }
}
