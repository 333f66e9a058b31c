/*
 * Composable that renders one text line naming the class of the fragment data.
 */
package ui.compose

import androidx.compose.runtime.Composable
import app.ui.text.Text
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.ApiContext
import com.unity3d.player.UnityPlayerActivity

@Composable
fun showFragmentHeader(apiContext: ApiContext, fragmentData: Fragment.Data, text: String? = null) {
    // listOfNotNull drops a null text, so in that case only the simple class name is shown;
    // otherwise the name and the text are joined by the separator.
    Text(
        text = listOfNotNull(fragmentData::class.java.simpleName, text)
            .joinToString(UnityPlayerActivity.adjustValue("644E"))
    )
}
