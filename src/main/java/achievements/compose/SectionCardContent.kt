package achievements.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import elements.ComponentFactory

/** The card shown after a locked list section's items, drawn by the page's element renderer. */
internal class SectionCardContent(private val data: ServerElementSectionData.SectionListData) {
    @Composable
    fun RenderSectionCard(scope: LazyItemScope) {
        ComponentFactory.instance().render(data, Modifier)
    }
}
