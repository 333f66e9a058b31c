package ui.tokens

import androidx.compose.ui.unit.dp

/** The checkbox's spacings: above its label, between label and error row, and after the error icon. */
object Dimens {
    val LabelSpacing = 12.dp
    val IconSpacingDimen = 4.dp
    val PaddingDimen = 4.dp
}
