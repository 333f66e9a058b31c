package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonStyle
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** A design-system button that shows only an icon; [contentDescription] names it for accessibility. */
@Composable
fun IconButton(
    icon: HawkinsIcon,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Secondary,
    size: ButtonSize = ButtonSize.Small,
    isDisabled: Boolean = false,
) {
    HawkinsButton(
        modifier = modifier,
        size = size,
        style = style,
        icon = icon,
        contentDescription = contentDescription,
        enabled = !isDisabled,
        onClick = onClick,
    )
}
