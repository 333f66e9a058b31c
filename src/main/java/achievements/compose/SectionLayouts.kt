package achievements.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import rendering.ContentRenderer
import rendering.EmptyResult
import rendering.SectionResult
import renderers.SectionContentRenderer
import tracking.AnimationSpecs

/** Draws a list section's entities one below the other. */
@Composable
internal fun RenderServerSection(
    contentRenderer: ContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData.ListSectionData,
) {
  Column {
    data.entities().forEach { (contentRenderer as SectionContentRenderer).render(apiContext, it, Modifier) }
  }
}

/** Draws a server section's entities as a row, under the section's details. */
@Composable
internal fun RenderSectionList(
    contentRenderer: ContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData.ServerSectionData,
) {
  ServerElementRow(
      rememberLazyListState(),
      data,
      data.details,
      contentRenderer,
      apiContext,
      remember { AnimationSpecs() },
      rememberCoroutineScope(),
  ).RowContent()
}

/** Adds a server section to the lazy list as one item holding its row; it is never locked. */
internal fun resolveLayoutMode(
    contentRenderer: SectionContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData.ServerSectionData,
    lazyListScope: LazyListScope,
): SectionResult {
  if (data.entities().isNotEmpty()) {
    lazyListScope.item { RenderSectionList(contentRenderer, apiContext, data) }
  }
  return EmptyResult
}

/** Draws an achievements section. */
@Composable
internal fun AchievementSection(
    contentRenderer: ContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData.AchievementSectionData,
) {
  when (data) {
    is ServerElementSectionData.ExistsQuery -> AchievementSectionContent(contentRenderer, apiContext, data)
  }
}
