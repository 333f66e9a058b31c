package style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** How a text field's text is set. */
enum class TextFieldStyle(val textStyle: TextStyle) {
    Standard(TextStyle(fontSize = 16.sp)),
}
