/*
 * Draws the themed success glyph with a status-success tint inside an animated-visibility scope,
 * turning it from -90 to 0 degrees once it enters composition.
 */
package app.report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import hawkins.icon.ThemedHawkinsIcon

object SpinningSuccessIcon {
    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        with(scope) {
            // remember keeps the Animatable across recompositions, so the angle is not reset to
            // -90 each time.
            val rot = remember { Animatable(-90f) }
            // Keyed on Unit, the effect runs once per entry into composition, animating with
            // fadeInSpec.
            LaunchedEffect(Unit) { rot.animateTo(0f, fadeInSpec) }
            ThemedHawkinsIcon(
                icon = HawkinsIcon.Glyph.success,
                contentDescription = "Success",
                tintColor = Token.Color.Status.success,
                modifier = Modifier.rotate(rot.value)
            )
        }
    }
}
