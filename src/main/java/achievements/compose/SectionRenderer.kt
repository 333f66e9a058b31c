/*
 * Turns server element section data into Compose UI for a lazy list. addSectionItems hands
 * ServerSectionData to resolveLayoutMode and SectionListData to buildListItems and returns their
 * result. The list, achievement and single-item subtypes each become one lazy item that calls
 * renderSection, which then picks one composable per subtype.
 */
package achievements.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.unity3d.player.UnityPlayerActivity
import rendering.ContentRenderer
import rendering.EmptyResult
import rendering.SectionRenderer
import rendering.SectionResult
import renderers.SectionContentRenderer

internal class ServerElementSectionRenderer : SectionRenderer<ServerElementSectionData> {
  override fun addSectionItems(
    contentRenderer: SectionContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData,
    lazyListScope: LazyListScope,
    modifier: Modifier.Companion,
  ): SectionResult =
    when (data) {
      is ServerElementSectionData.ServerSectionData ->
        resolveLayoutMode(contentRenderer, apiContext, data, lazyListScope)
      is ServerElementSectionData.SectionListData ->
        buildListItems(contentRenderer, apiContext, data, lazyListScope)
      is ServerElementSectionData.ListSectionData,
      is ServerElementSectionData.AchievementSectionData,
      is ServerElementSectionData.SingleItemSectionData -> {
        // All three wrapped subtypes share one contentType key, so Compose may reuse an item's
        // composition across them.
        lazyListScope.item(contentType = UnityPlayerActivity.adjustValue("3E19030E1A2409111B1A092E0E020D020606071F03320B02130C1D002202141A0415")) {
          renderSection(contentRenderer, apiContext, data, Modifier)
        }
        // The item only schedules rendering, so these subtypes report EmptyResult; any other
        // subtype adds no item at all.
        EmptyResult
      }
      else -> EmptyResult
    }

  @Composable
  override fun renderSection(
    contentRenderer: ContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData,
    modifier: Modifier,
  ) {
    // The three list-like subtypes render nothing when entities() is empty, while single-item and
    // achievement sections always render; unknown subtypes are ignored.
    when (data) {
      is ServerElementSectionData.ListSectionData ->
        if (data.entities().isNotEmpty()) {
          RenderServerSection(contentRenderer, apiContext, data)
        }
      is ServerElementSectionData.ServerSectionData ->
        if (data.entities().isNotEmpty()) {
          // ServerSectionData goes to RenderSectionList here, whereas ListSectionData goes to
          // RenderServerSection.
          RenderSectionList(contentRenderer, apiContext, data)
        }
      is ServerElementSectionData.SectionListData ->
        if (data.entities().isNotEmpty()) {
          ServerListSection(contentRenderer, apiContext, data)
        }
      is ServerElementSectionData.SingleItemSectionData ->
        SingleItemSection(contentRenderer, apiContext, data)
      is ServerElementSectionData.AchievementSectionData ->
        AchievementSection(contentRenderer, apiContext, data)
      else -> {}
    }
  }
}
