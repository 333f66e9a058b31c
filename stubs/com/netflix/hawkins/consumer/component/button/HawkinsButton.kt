// Stand-in for the design system's button: a Material 3 button of the given style with an optional icon and text.
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon

@Composable
fun HawkinsButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Medium,
    style: ButtonStyle = ButtonStyle.Primary,
    icon: HawkinsIcon? = null,
    buttonText: String? = null,
    contentDescription: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val iconSize = when (size) {
        ButtonSize.Small -> 16.dp
        ButtonSize.Medium -> 20.dp
        ButtonSize.Large -> 24.dp
    }
    val content: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon?.let { Icon(painterResource(it.value), contentDescription, Modifier.size(iconSize)) }
            buttonText?.let { Text(it) }
        }
    }
    when (style) {
        ButtonStyle.Primary -> Button(onClick = onClick, modifier = modifier, enabled = enabled) { content() }
        ButtonStyle.Secondary -> OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { content() }
        ButtonStyle.Tertiary -> TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { content() }
    }
}
