/*
 * Provides the public checkbox composable and the sizes its content uses. Checkbox installs a
 * ripple theme built from the theme's RippleTint, then builds a CheckboxContent inside that scope
 * and invokes it, so the box's ripple takes that theme. It sets showIcon from whether the text
 * carries an error message. CheckboxContent reads the dimension values and clickableModifier back
 * from this object.
 */
@file:Suppress("DEPRECATION_ERROR")
package ui.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

import ui.ripple.HawkinsRipple
import app.ripple.HawkinsRippleTheme
import ui.theme.LocalTheme
import ui.tokens.Dimens

object HawkinsCheckbox {
    @Composable
    fun Checkbox(
        checked: Boolean,
        text: CheckboxText?,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier = Modifier,
        theme: Theme = LocalTheme.current,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    ) {
        CompositionLocalProvider(
            LocalRippleTheme provides
                HawkinsRippleTheme(
                    HawkinsRipple(theme, Token.Color.RippleTint),
                ),
        ) {
            // The content is built and invoked in one step, as a new object on each composition;
            // showIcon is false when text is null or has no errorMessage.
            CheckboxContent(
                modifier = modifier,
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                interactionSource = interactionSource,
                theme = theme,
                showIcon = text?.errorMessage != null,
                text = text,
            )()
        }
    }

    /**
     * This size is given to the box's own toggleable, so it also sets the box's tap area.
     */
    val CheckboxSize = 44.dp
    val LabelTopPadding = Dp(Dimens.LabelSpacing.value)
    val IconSpacing = Dp(Dimens.IconSpacingDimen.value)
    val IconPadding = Dp(Dimens.PaddingDimen.value)

    /**
     * Declared on Modifier.Companion, so CheckboxContent calls it as Modifier.clickableModifier()
     * inside HawkinsCheckbox.run.
     */
    fun Modifier.Companion.clickableModifier(): Modifier {
        return this.toggleable(
            value = false,
            enabled = false,
            role = null,
            onValueChange = { _ -> },
        )
    }
}
