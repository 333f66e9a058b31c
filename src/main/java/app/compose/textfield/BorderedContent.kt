/*
 * Draws a rounded border around a text field's content and picks the border color from the
 * enabled, error and focus state, animating color changes while the field is enabled. The border
 * width and corner radius come from the InputType in TextFieldDefaults.LocalInputType. The box is
 * tagged with a layout id so that an enclosing Layout can pick it out by id.
 */
package app.compose.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import app.ui.transition.TextFieldColors
import com.unity3d.player.UnityPlayerActivity

/**
 * Bordered container wrapping text field content.
 */
internal class BorderedContent(
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The id is worked out at each composition by adjustValue from a fixed string, not written
        // as a literal.
        val layoutId = UnityPlayerActivity.adjustValue("2D1F03150F08090000")
        val modifier = Modifier.layoutId(layoutId)
        val inputType = TextFieldDefaults.LocalInputType.current
        // Reading focus as state means that gaining or losing focus recomposes this and moves the
        // border color to a new target.
        val isFocused by interactionSource.collectIsFocusedAsState()

        // Precedence runs disabled, then error, then focus, so a disabled field that is also in
        // error shows disabledBorder.
        val targetBorderColor = when {
            !enabled -> colors.disabledBorder
            isError -> colors.errorBorder
            isFocused -> colors.focusedBorder
            else -> colors.unfocusedBorder
        }

        // While the field is enabled, color changes tween over 150 ms. When it is disabled, the
        // target color applies at once with no animation.
        val borderColor by if (enabled) {
            animateColorAsState(
                targetValue = targetBorderColor,
                animationSpec = tween(durationMillis = 150)
            )
        } else {
            rememberUpdatedState(targetBorderColor)
        }

        // propagateMinConstraints passes the box's incoming minimum size on to content, so the
        // content fills at least that size and sits centered.
        Box(
            modifier = modifier
                .border(
                    width = inputType.borderWidth,
                    color = borderColor,
                    shape = RoundedCornerShape(inputType.cornerRadius)
                ),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
