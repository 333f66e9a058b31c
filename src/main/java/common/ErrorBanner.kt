package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private const val ERROR_TEXT = "Something went wrong"

/** A banner telling the player an action failed (with its error code, when known); closing it runs [onDismiss]. */
@Composable
fun ErrorBanner(onDismiss: () -> Unit, modifier: Modifier = Modifier, messageId: Int? = null) {
    Row(
        modifier.fillMaxWidth().background(Color(0xFFB00020)).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(messageId?.let { "$ERROR_TEXT ($it)" } ?: ERROR_TEXT, Modifier.weight(1f), color = Color.White)
        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White) }
    }
}
