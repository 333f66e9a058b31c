package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How strongly a divider stands out from its background. */
enum class DividerEmphasis(val alpha: Float) { Low(0.12f), Medium(0.24f), High(0.5f) }

/** A thin horizontal rule in the content colour. */
object Divider {
    @Composable
    operator fun invoke(modifier: Modifier = Modifier, emphasis: DividerEmphasis = DividerEmphasis.Medium) {
        HorizontalDivider(modifier = modifier, color = LocalContentColor.current.copy(alpha = emphasis.alpha))
    }

    /** The default rule between sections. */
    @Composable
    fun Line(modifier: Modifier = Modifier) {
        invoke(modifier)
    }
}
