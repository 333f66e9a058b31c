package sections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import renderers.SectionContentRendererImpl

/** What a page renderer adds to the page's lazy list, or draws in place (the form PageSectionRenderer takes). */
interface SectionRenderer {
    fun addItems(
        sectionContentRenderer: SectionContentRendererImpl,
        apiContext: ApiContext,
        sectionData: ServerElementSectionData,
        lazyListScope: LazyListScope,
        modifier: Modifier.Companion
    ): SectionResult

    @Composable
    fun Render(sectionContentRenderer: SectionContentRenderer, apiContext: ApiContext, pageSection: PageSection, modifier: Modifier)
}
