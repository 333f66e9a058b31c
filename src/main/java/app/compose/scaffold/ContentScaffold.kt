package app.compose.scaffold

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screen frame of a social activity: a surface that fills the window and holds the screen's body. */
@Composable
fun ContentScaffold(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(modifier = modifier.fillMaxSize()) {
        content()
    }
}
