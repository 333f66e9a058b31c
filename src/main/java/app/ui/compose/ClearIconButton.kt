package app.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/** An icon button on a clear background: a click hands [route] to [onClick], which by default sends the handler back. */
@Composable
fun ClearIconButton(
    imageVector: ImageVector,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    route: Any? = null,
    contentDescription: String? = null,
    onClick: (Any?) -> Unit = { uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack) },
) {
    IconButton(onClick = { onClick(route) }, modifier = modifier) {
        Icon(imageVector = imageVector, contentDescription = contentDescription)
    }
}

/** Shows the page of [route] in the pager: its place among the items is its page. */
internal fun handlePredicate(pager: Pair<List<Any?>, PagerState>, route: Any) {
    val page = pager.first.indexOf(route)
    if (page >= 0) pager.second.requestScrollToPage(page)
}
