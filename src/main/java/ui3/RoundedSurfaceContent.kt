/*
 * Wraps SurfaceBody in a Material 3 Surface whose shape and container color come from the caller.
 * Nothing is drawn until the returned lambda is invoked inside a composition.
 */
package ui3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon

// Builds the content that draws a selectable surface with rounded corners around the body.
internal fun roundedSurfaceContent(
    cornerRadius: Dp,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: State<Color>,
    style: StyleSpec,
    elementId: Long,
    visible: Boolean,
    borderStyle: BorderSpec,
    action: ActionModel?,
    icon: HawkinsIcon,
    testTag: String,
    foregroundColor: State<Color>
): @Composable () -> Unit = {
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        color = containerColor.value
    ) {
        // cornerRadius goes both to the Surface shape and to the body, and containerColor.value is
        // read only when the lambda runs, so a change in that state recomposes this Surface.
        SurfaceBody(
            style,
            elementId,
            cornerRadius,
            selected,
            visible,
            borderStyle,
            action,
            icon,
            testTag,
            foregroundColor
        )
    }
}
