/*
 * Draws a checkbox row made of a box, an optional label and, while enabled, an optional error
 * line, all toggling one checked value. The class is a composable function object:
 * HawkinsCheckbox.Checkbox builds one with its arguments and invokes it at once, so the fields are
 * just that call's inputs. Every toggle target passes the requested value to onCheckedChange
 * through a private helper and never changes checked itself, so the caller must feed the new value
 * back in. Colours come from CheckboxContentTints, keyed by theme and token.
 */
@file:Suppress("DEPRECATION_ERROR")
package ui.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

import app.ui.text.Text
import ui.theme.CheckboxContentTints
import typography.TextStyles

/**
 * checked is only displayed here; when onCheckedChange is null every tap is a no-op, because each
 * helper invokes it with a safe call.
 */
internal class CheckboxContent(
    private val modifier: Modifier,
    private val checked: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val showIcon: Boolean,
    private val theme: Theme,
    private val text: CheckboxText?,
) : @Composable () -> Unit {

        @Composable
        override fun invoke() {
            // The row's toggleable makes the whole row a tap target with no indication of its own;
            // because it shares interactionSource with the box, a press anywhere on the row still
            // drives the box's pressed state and ripple.
            Row(
                modifier =
                    modifier
                        .toggleable(
                            value = checked,
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = enabled,
                            role = Role.Checkbox,
                            onValueChange = { notifyChecked(onCheckedChange, it) },
                        ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // onCheckedChange is null, so the Material Checkbox does no click handling itself;
                // the toggleable on its modifier handles taps instead, with a ripple that takes
                // the ripple theme set by HawkinsCheckbox, and a tap on the box is handled here
                // rather than by the row.
                Checkbox(
                    checked = checked,
                    onCheckedChange = null,
                    interactionSource = interactionSource,
                    enabled = enabled,
                    modifier = Modifier.size(HawkinsCheckbox.CheckboxSize)
                        .toggleable(
                            value = checked,
                            interactionSource = interactionSource,
                            indication = rememberRipple(),
                            enabled = enabled,
                            role = Role.Checkbox,
                            onValueChange = { notifyCheckedRow(onCheckedChange, it) },
                        ),
                    colors = CheckboxDefaults.colors(
                        checkedColor =
                        if (showIcon) {
                            // With an error present (showIcon true), the checked and unchecked box
                            // both take CheckedIconTint, so the box is drawn in one tint either
                            // way; without an error, checked uses UncheckedBoxTint.
                            CheckboxContentTints.colorOf(
                                theme = theme,
                                token = Token.Color.CheckedIconTint,
                            )
                        } else {
                            CheckboxContentTints.colorOf(
                                theme = theme,
                                token = Token.Color.UncheckedBoxTint,
                            )
                        },
                        uncheckedColor =
                        if (showIcon) {
                            CheckboxContentTints.colorOf(
                                theme = theme,
                                token = Token.Color.CheckedIconTint,
                            )
                        } else {
                            // Without an error, an unchecked box shows only the BorderTint
                            // outline.
                            CheckboxContentTints.colorOf(
                                theme = theme,
                                token = Token.Color.BorderTint,
                            )
                        },
                        checkmarkColor =
                        CheckboxContentTints.colorOf(
                            theme = theme,
                            token = Token.Color.CheckmarkTint,
                        ),
                        disabledCheckedColor =
                        CheckboxContentTints.colorOf(
                            theme = theme,
                            token = Token.Color.DisabledCheckedTint,
                        ),
                        disabledUncheckedColor =
                        CheckboxContentTints.colorOf(
                            theme = theme,
                            token = Token.Color.DisabledBorderTint,
                        ),
                    ),
                )


                // Label and error message
                if (text != null) {
                    // Exists only for a non-null text, so a null text leaves just the box; the
                    // label and the error line are spaced by IconSpacing.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(
                            HawkinsCheckbox.IconSpacing,
                        ),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The label toggles with its own remembered interaction source, so
                        // pressing it does not drive the box's pressed state. It takes the enabled
                        // flag, as the box does.
                        Text(
                            text = text.label,
                            modifier = Modifier
                                .padding(
                                    top = HawkinsCheckbox.LabelTopPadding,
                                )
                                .toggleable(
                                    value = checked,
                                    interactionSource = remember {
                                        MutableInteractionSource()
                                    },
                                    indication = null,
                                    enabled = enabled,
                                    role = Role.Checkbox,
                                ) {
                                    // A tap on the label reports the flipped value, so with
                                    // checked true the callback receives false.
                                    notifyCheckedText(onCheckedChange, it)
                                },
                            textStyle = TextStyles.LabelTextStyle,
                            color = if (enabled) {
                                // The label colour is passed as a token along with theme and
                                // switches to its disabled variant whenever enabled is false.
                                Token.Color.LabelTint
                            } else {
                                Token.Color.DisabledLabelTint
                            },
                            theme = theme,
                        )

                        // A disabled checkbox hides its error line even when errorMessage is set.
                        if (text.errorMessage != null && enabled) {
                            Row(
                                modifier = HawkinsCheckbox.run {
                                    // clickableModifier gives this row a toggleable that never
                                    // fires, since enabled is false and its callback is empty.
                                    Modifier.clickableModifier()
                                },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // When built by HawkinsCheckbox.Checkbox, showIcon equals
                                // errorMessage != null, so it is always true inside this branch;
                                // the check matters only for other callers of this internal class.
                                if (showIcon) {
                                    val iconPainter = painterResource(
                                        id = HawkinsIcon.IconCatalog.CHECKBOX_CHECKED.value,
                                    )
                                    // Reuses CheckedIconTint, the token the error text and the
                                    // error-state box also use, so icon, box and message share one
                                    // tint.
                                    val descriptionColor = CheckboxContentTints.colorOf(
                                        theme = theme,
                                        token = Token.Color.CheckedIconTint,
                                    )
                                    val iconModifier = Modifier
                                        .padding(
                                            end = HawkinsCheckbox.IconPadding,
                                        )
                                        .size(Dp(16F))
                                    // A null contentDescription leaves the icon out of
                                    // accessibility; the message text beside it carries the
                                    // meaning.
                                    Icon(
                                        painter = iconPainter,
                                        contentDescription = null,
                                        modifier = iconModifier,
                                        tint = descriptionColor,
                                    )
                                }

                                // errorMessage is smart-cast to String here by the null check
                                // above, since both text and errorMessage are vals.
                                Text(
                                    text = text.errorMessage,
                                    textStyle = TextStyles.DescriptionTextStyle,
                                    color = Token.Color.CheckedIconTint,
                                    theme = theme,
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Row taps end here: the value is handed to the callback only when the callback is
         * non-null.
         */
        private fun notifyChecked(
            callback: ((Boolean) -> Unit)?,
            checked: Boolean,
        ) {
            callback?.invoke(checked)
        }

        /**
         * Box taps end here, in the same way as row taps.
         */
        private fun notifyCheckedRow(
            callback: ((Boolean) -> Unit)?,
            checked: Boolean,
        ) {
            callback?.invoke(checked)
        }

        /**
         * Label taps end here, in the same way as row and box taps.
         */
        private fun notifyCheckedText(
            callback: ((Boolean) -> Unit)?,
            checked: Boolean,
        ) {
            callback?.invoke(checked)
        }
     /**
      * decode keeps one key table per process in decodeTable and XORs each input character against
      * it by position.
      */
     companion object {
        // Key table for decode, built on first use
        @JvmField
        var decodeTable: CharArray? = null

        // XORs each char of the input with the key table
        @JvmStatic
        fun decode(s: String): String {
            // The table is built only on the first call and reused on all later calls.
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var key = 3
                for (index in 0 until 32767) {
                    // The sum is never negative and is taken mod 63, so every key lies in 0..62
                    // and the XOR changes only the low six bits of a character.
                    key = (key + (key xor index) + 55) % 63
                    table[index] = key.toChar()
                }
            }
            val table = decodeTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                // The key depends on the position, not on the character, so running decode on its
                // own output gives back the input.
                result[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(result)
        }
     }
    }
