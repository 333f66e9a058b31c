package ui3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** Whether a surface's body is outlined. */
enum class BorderSpec {
    None,
    Outline,
}

/** A labelled action that a surface's body shows beside its icon. */
data class ActionModel(val label: String)

/**
 * The inside of a rounded surface: its icon (and action label) in the foreground color, outlined
 * with the surface's corner radius when [borderStyle] (or an unselected [StyleSpec.Border]) asks for it.
 */
@Composable
fun SurfaceBody(
    style: StyleSpec,
    elementId: Long,
    cornerRadius: Dp,
    selected: Boolean,
    visible: Boolean,
    borderStyle: BorderSpec,
    action: ActionModel?,
    icon: HawkinsIcon,
    testTag: String,
    foregroundColor: State<Color>,
) {
    if (!visible) return
    val outlined = borderStyle == BorderSpec.Outline || (style == StyleSpec.Border && !selected)
    val modifier = Modifier.testTag("$testTag$elementId").let {
        if (outlined) it.border(1.dp, foregroundColor.value, RoundedCornerShape(cornerRadius)) else it
    }
    Row(modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon.value), contentDescription = null, Modifier.size(24.dp), tint = foregroundColor.value)
        action?.let { Text(it.label, Modifier.padding(start = 8.dp), color = foregroundColor.value) }
    }
}
