/*
 * Holds every setting of a decorated text field and, when renderContent is called, hands all of
 * them, together with the inner text field it receives, to TextFieldScope.TextFieldSlots.
 * renderContent takes one composable and returns Unit, which is the shape a decorationBox expects,
 * so it can serve as one. The settings are fixed at construction, so changing any slot, color or
 * flag means building a new instance.
 */
package app.compose.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.transition.TextFieldColors
import app.ui.transition.TextFieldScope
import style.InputType
import style.TextFieldStyle

/**
 * Decoration slot that renders the text field slots around the inner text field.
 */
internal class DecoratedTextFieldSlot(
    private val value: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val textStyle: TextFieldStyle,
    private val inputType: InputType,
    private val isError: Boolean,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
    private val label: @Composable () -> Unit,
    private val placeholder: @Composable () -> Unit,
    private val prefix: @Composable () -> Unit,
    private val suffix: @Composable () -> Unit,
    private val supportingText: @Composable () -> Unit,
    private val shape: Shape,
    private val colors: TextFieldColors
) {

    /**
     * The only per-call input is content, which becomes innerTextField. Every other argument
     * passes through unchanged from the constructor, so the slots always describe the state this
     * object was created with.
     */
    @Composable
    fun renderContent(content: @Composable () -> Unit) {
        TextFieldScope.TextFieldSlots(
            value = value,
            innerTextField = content,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            enabled = enabled,
            interactionSource = interactionSource,
            textStyle = textStyle,
            inputType = inputType,
            isError = isError,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            label = label,
            placeholder = placeholder,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            shape = shape,
            colors = colors
        )
    }
}
