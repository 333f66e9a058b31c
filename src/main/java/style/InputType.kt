package style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The kind of input a text field takes, with the border it draws. */
enum class InputType(val borderWidth: Dp, val cornerRadius: Dp) {
    Input(1.dp, 4.dp),
}
