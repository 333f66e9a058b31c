/*
 * Defines composition locals for the text field style and input type, with defaults, plus helpers
 * that provide either one to a subtree. textFieldContent wraps the content in BorderedContent,
 * reads both locals from the nearest provider and hands everything to TextFieldLayout. Callers who
 * want a non-default style or input type must wrap the call in provideStyleContent or
 * provideInputTypeContent.
 */
package app.compose.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.ui.transition.TextFieldColors
import style.InputType
import style.TextFieldStyle

/**
 * Default configurations and composition locals for TextField components.
 */
internal object TextFieldDefaults {

    /**
     * As a static local, changing the provided value recomposes the whole provided subtree rather
     * than only the readers. With no provider in scope, defaultStyle applies.
     */
    val LocalTextFieldStyle = staticCompositionLocalOf { defaultStyle() }

    /**
     * BorderedContent reads this local as well, so the border width and corner radius follow the
     * same input type that textFieldContent passes to TextFieldLayout.
     */
    val LocalInputType = staticCompositionLocalOf { defaultInputType() }

    fun defaultStyle(): TextFieldStyle = TextFieldStyle.Standard

    fun defaultInputType(): InputType = InputType.Input

    /**
     * Calling this without a style provides Standard, which overrides any style set by an outer
     * provider instead of inheriting it.
     */
    @Composable
    fun provideStyleContent(
        style: TextFieldStyle = TextFieldStyle.Standard,
        content: @Composable () -> Unit
    ) = CompositionLocalProvider(LocalTextFieldStyle provides style, content = content)

    @Composable
    fun provideInputTypeContent(
        inputType: InputType = InputType.Input,
        content: @Composable () -> Unit
    ) = CompositionLocalProvider(LocalInputType provides inputType, content = content)

    @Composable
    fun textFieldContent(
        source: InteractionSource,
        values: PaddingValues,
        colors: TextFieldColors,
        singleLine: Boolean,
        leadingIcon: @Composable () -> Unit,
        decorationBox: (@Composable (@Composable () -> Unit) -> Unit)?,
        label: (@Composable () -> Unit)?,
        placeholder: (@Composable () -> Unit)?,
        prefix: (@Composable () -> Unit)?,
        suffix: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        supportingText: (@Composable () -> Unit)?,
        padding: Float,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isError: Boolean = false
    ) {
        // Only the bordered content is built here. It reads the input type and focus state when it
        // is invoked as a composable, not when it is constructed.
        val innerDecoration = BorderedContent(
            colors = colors,
            enabled = enabled,
            isError = isError,
            interactionSource = source,
            content = content
        )

        val textFieldStyle = LocalTextFieldStyle.current
        val inputType = LocalInputType.current

        // The arguments are positional, so their order must match TextFieldLayout's parameter list
        // exactly. Several neighbours share the same lambda type, so a swapped pair would still
        // compile but render the wrong slot.
        TextFieldLayout(
            leadingIcon, label, decorationBox, placeholder,
            prefix, suffix, trailingIcon, singleLine, padding,
            innerDecoration, supportingText, values, inputType, textFieldStyle, modifier
        )
    }
}
