package ui.compose

import androidx.compose.runtime.Composable
import app.ui.text.Text
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.ApiContext as a_2
import com.unity3d.player.UnityPlayerActivity

@Composable
fun showFragmentHeader(apiContext: a_2, fragmentData: Fragment.Data, text: String? = null) {
    Text(
        text = listOfNotNull(fragmentData::class.java.simpleName, text)
            .joinToString(UnityPlayerActivity.adjustValue("644E"))
    )
}
