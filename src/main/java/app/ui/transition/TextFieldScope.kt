package app.ui.transition

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import style.InputType
import style.TextFieldStyle

/** Lays out a text field's slots around its inner field. */
object TextFieldScope {
    /**
     * The label above; the leading icon, prefix, field (with the placeholder while [value] is
     * empty), suffix and trailing icon in a row; the supporting text below, in the error color when
     * [isError].
     */
    @Composable
    fun TextFieldSlots(
        value: String,
        innerTextField: @Composable () -> Unit,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        textStyle: TextFieldStyle,
        inputType: InputType,
        isError: Boolean,
        leadingIcon: @Composable () -> Unit,
        trailingIcon: @Composable () -> Unit,
        label: @Composable () -> Unit,
        placeholder: @Composable () -> Unit,
        prefix: @Composable () -> Unit,
        suffix: @Composable () -> Unit,
        supportingText: @Composable () -> Unit,
        shape: Shape,
        colors: TextFieldColors,
    ) {
        ProvideTextStyle(textStyle.textStyle) {
            Column {
                label()
                Row(Modifier.clip(shape), verticalAlignment = Alignment.CenterVertically) {
                    leadingIcon()
                    prefix()
                    Box(Modifier.weight(1f)) {
                        if (value.isEmpty()) placeholder()
                        innerTextField()
                    }
                    suffix()
                    trailingIcon()
                }
                CompositionLocalProvider(LocalContentColor provides if (isError) colors.errorBorder else LocalContentColor.current) {
                    supportingText()
                }
            }
        }
    }
}
