package effects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.netflix.depp.api.ApiContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Reports an impression of each entity of the section the first time the list scrolls it into view.
 * The list holds a header item first, so entity i is list item i + 1.
 */
@Composable
fun SectionScrollEffect(apiContext: ApiContext, data: ServerElementSectionData, listState: LazyListState) {
    LaunchedEffect(apiContext, data, listState) {
        val entities = data.entities()
        val seen = mutableSetOf<Int>()
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index - 1 } }.collect { visible ->
            for (i in visible) {
                if (i in entities.indices && seen.add(i)) apiContext.onEvent(UiEvent(entities[i], UiEvent.Type.Impression))
            }
        }
    }
}
