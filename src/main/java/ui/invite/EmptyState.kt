/*
 * Draws a full-width, centered column holding an image, a heading, a body line and a primary
 * button, each 12dp apart. The button's click is handed straight to the caller's onClick, and no
 * state is held here. All three texts come from UnityPlayerActivity.adjustValue called with fixed
 * arguments.
 */
package ui.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ui.text.Text

import com.netflix.hawkins.consumer.tokens.Token.Color
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity

import typography.TextStyles

import app.ui.buttons.ButtonComponent
import com.netflix.hawkins.consumer.component.button.ButtonStyle

/**
 * Passed by reference as the properties lambda of Modifier.semantics, so the node it is applied to
 * is marked as a heading for accessibility services.
 */
private fun applyHeadingSemantics(receiver: SemanticsPropertyReceiver) {
    receiver.heading()
}

@Composable
fun EmptyState(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then full width, padding and clip; because clip follows
    // padding, the 8dp rounded corners shape the area inside the 12dp padding.
    Column(
        modifier
            .fillMaxWidth()
            .padding(12.dp)
            .clip(RoundedCornerShape(8.dp)),
        Arrangement.spacedBy(12.dp),
        Alignment.CenterHorizontally,
    ) {
        // A null contentDescription gives the image no accessibility label.
        Image(painter = painterResource(id = R.drawable.empty_state_avatars), contentDescription = null)
        // mergeDescendants = false keeps this text as its own semantics node, so the heading flag
        // stays on this text and does not merge with its children.
        Text(
            text = UnityPlayerActivity.adjustValue("291100041D410617174E1D02130B4101101C4E070415064101171B0B1E0912"),
            modifier = Modifier.semantics(mergeDescendants = false, properties = ::applyHeadingSemantics),
            color = Color.g2_2,
            style = TextStyles.HeadingTextStyle,
            textAlign = TextAlign.Center,
        )
        Text(
            text = UnityPlayerActivity.adjustValue("2F14090800064704520802040400054709171A034D18011447061D001E08021A41100C06065019090B0C4704111C1F1E124E000B09522015190702081F45150F1D081240"),
            style = TextStyles.BodyTextStyle,
            color = Color.j2_2,
            textAlign = TextAlign.Center,
        )
        // ButtonStyle.Primary sets this action apart from the plain texts above.
        ButtonComponent(
            style = ButtonStyle.Primary,
            text = UnityPlayerActivity.adjustValue("2F14094128130E001C0A03"),
            onClick = onClick,
        )
    }
}
