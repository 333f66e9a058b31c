package renderers

import achievements.compose.ServerElementSectionRenderer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import rendering.SectionResult

/** The content renderer of a page: adds each section's items and tracks the page's list as it scrolls. */
abstract class SectionContentRendererImpl : SectionContentRenderer {
    fun addSectionItems(apiContext: ApiContext, lazyListScope: LazyListScope, sectionData: ServerElementSectionData): SectionResult =
        ServerElementSectionRenderer().addSectionItems(this, apiContext, sectionData, lazyListScope, Modifier)

    @Composable
    abstract fun TrackListState(apiContext: ApiContext, page: ServerElementPageData.PageData, listState: LazyListState)
}
