package app.ui.transition

import androidx.compose.ui.graphics.Color

/** The border colors of a text field in each of its states. */
data class TextFieldColors(
    val focusedBorder: Color,
    val unfocusedBorder: Color,
    val disabledBorder: Color,
    val errorBorder: Color,
)
