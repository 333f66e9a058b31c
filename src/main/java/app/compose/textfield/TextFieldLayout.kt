package app.compose.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import style.InputType
import style.TextFieldStyle

/**
 * A text field's layout: the label above; inside [padding] dp, the leading icon, prefix, bordered
 * field (through [decorationBox] when given), suffix and trailing icon in a row; the supporting text below.
 */
@Composable
internal fun TextFieldLayout(
    leadingIcon: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    decorationBox: (@Composable (@Composable () -> Unit) -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    singleLine: Boolean,
    padding: Float,
    field: @Composable () -> Unit,
    supportingText: (@Composable () -> Unit)?,
    values: PaddingValues,
    inputType: InputType,
    textFieldStyle: TextFieldStyle,
    modifier: Modifier = Modifier,
) {
    ProvideTextStyle(textFieldStyle.textStyle) {
        Column(modifier) {
            label?.invoke()
            Row(Modifier.padding(horizontal = padding.dp), verticalAlignment = Alignment.CenterVertically) {
                leadingIcon()
                prefix?.invoke()
                Box(Modifier.weight(1f).padding(values)) {
                    if (decorationBox != null) decorationBox(field) else field()
                }
                suffix?.invoke()
                trailingIcon?.invoke()
            }
            supportingText?.invoke()
        }
    }
}
