/*
 * Draws a caption-styled text block centred in a box-with-constraints scope, padded by 12 dp.
 * PreviewComposables.descriptionLambda wraps it, and Content passes that lambda as the footer of
 * the screen layout.
 */
package app.compose.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.TextComposables
import typography.TextStyles
import com.unity3d.player.UnityPlayerActivity

object DescriptionPreviewLambda {

    @Composable
    fun drawDescription(scope: BoxWithConstraintsScope) {
        // The align modifier only exists inside BoxWithConstraintsScope, so it is built through
        // with(scope), and the padding is chained after it.
        val bodyModifier = with(scope) { Modifier.align(Alignment.Center) }.padding(12.dp)
        // The text is the result of adjustValue on a fixed argument, and that call runs each time
        // this composes.
        TextComposables.Text(
            text = UnityPlayerActivity.adjustValue("371F1841060011001C8CF0F4154E030B0A11051509410F0F1E4502021114041C12"),
            modifier = bodyModifier,
            style = TextStyles.CaptionTextStyle
        )
    }
}
