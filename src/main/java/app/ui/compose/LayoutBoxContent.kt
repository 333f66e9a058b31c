/*
 * Wraps content in a Box whose layout modifier measures it with the incoming constraints. It hands
 * the measured height to an optional callback, then sizes the Box to exactly that result. The
 * callback runs during the measure pass, so it fires again on every remeasure.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

class LayoutBoxContent(
    private val onHeightMeasured: ((Int) -> Unit)?,
    private val content: @Composable () -> Unit
) {
    @Composable
    fun render() {
        val modifier = Modifier.layout { measurable, constraints ->
            measure(onHeightMeasured, measurable, constraints)
        }
        Box(modifier = modifier) {
            content()
        }
    }

    // Measures the child and reports its height before laying it out at its own size
    private fun MeasureScope.measure(
        onHeightMeasured: ((Int) -> Unit)?,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // A null callback is skipped. The height is reported before placement: a child measured 56
        // px tall reports 56, and the layout is then 56 px tall.
        onHeightMeasured?.invoke(placeable.height)
        return layout(
            width = placeable.width,
            height = placeable.height
        ) {
            placeChild(placeable)
        }
    }

    private fun Placeable.PlacementScope.placeChild(child: Placeable) {
        // The child goes at offset zero, since the layout matches its size exactly.
        child.place(0, 0)
    }
}
