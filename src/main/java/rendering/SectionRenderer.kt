package rendering

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ApiContext
import renderers.SectionContentRenderer

/** Turns one kind of section data into lazy-list items, or draws it in place. */
interface SectionRenderer<T> {
    fun addSectionItems(
        contentRenderer: SectionContentRenderer,
        apiContext: ApiContext,
        data: T,
        lazyListScope: LazyListScope,
        modifier: Modifier.Companion,
    ): SectionResult

    @Composable
    fun renderSection(contentRenderer: ContentRenderer, apiContext: ApiContext, data: T, modifier: Modifier)
}
