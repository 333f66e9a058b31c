/*
 * Draws the screen header: full-width body-style text, centred, in a theme token colour, with 10
 * dp vertical padding, followed by a spacer. PreviewComposables.titleLambda wraps this function,
 * and Content passes that lambda as the header of the pull-to-refresh layout.
 */
package app.compose.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import spacing.SpacerComposables
import app.ui.text.TextComposables
import typography.TextStyles
import com.netflix.hawkins.consumer.tokens.Token
import com.unity3d.player.UnityPlayerActivity

object TitlePreviewLambda {

    @Composable
    fun drawTitle(scope: BoxWithConstraintsScope) {
        // The title fills the width instead of aligning inside the box, so its centring comes from
        // TextAlign.Center on the text itself.
        val titleModifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)
        // The text comes from adjustValue on a fixed argument, and the colour is the e member of
        // the j2_2 colour token.
        TextComposables.Text(
            text = UnityPlayerActivity.adjustValue("2C1C020205080902520F501D0D0F180217521919010D4E111500040B1E19411A090208520802020C4E12020B16071E0A41170E1245141C19080F0A411500031B151E151D4F"),
            modifier = titleModifier,
            color = Token.Color.j2_2.e,
            style = TextStyles.BodyTextStyle,
            textAlign = TextAlign.Center
        )
        // The spacer gets the value 12 and a plain Modifier, and it is emitted as a sibling after
        // the text in the caller's scope.
        SpacerComposables.Spacer(12, Modifier)
    }
}
