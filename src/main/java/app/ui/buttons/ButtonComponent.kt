package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonStyle
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * A design-system text button, optionally with an icon. [centred] keeps the button at its own width
 * in the middle of the given space; otherwise it takes the whole width.
 */
@Composable
fun ButtonComponent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Primary,
    buttonSize: ButtonSize = ButtonSize.Medium,
    text: String? = null,
    icon: HawkinsIcon? = null,
    accessibilityProperty: String? = null,
    enabled: Boolean = true,
    centred: Boolean = true,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        HawkinsButton(
            modifier = if (centred) Modifier else Modifier.fillMaxWidth(),
            size = buttonSize,
            style = style,
            icon = icon,
            buttonText = text,
            contentDescription = accessibilityProperty ?: text,
            enabled = enabled,
            onClick = onClick,
        )
    }
}
