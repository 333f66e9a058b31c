/*
 * Lays out SectionListData as a lazy list. ServerListSection builds a LazyColumn filled by
 * addListItems and ties its scroll state to SectionScrollEffect. buildListItems emits a header,
 * one padded item per entity and a footer, then reports LoadedResult or EmptyResult, and
 * addListItems adds a section card only for LoadedResult. ServerElementSectionRenderer also calls
 * buildListItems directly, and that path adds no card.
 */
package achievements.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import effects.SectionScrollEffect
import rendering.ContentRenderer
import rendering.EmptyResult
import rendering.LoadedResult
import rendering.SectionResult
import renderers.SectionContentRenderer
import model.EntityData
import ui.ChooseServerElementSection

/**
 * Returns the entity's value, or null when it carries no entity data.
 */
public fun getEntityValue(entity: ServerElementEntityData): Any? {
  // The cast accepts only EntityData or null; a null entityData yields null.
  return (entity.entityData() as EntityData?)?.value
}

/**
 * Renders the section's entities in a lazy column.
 */
@Composable
internal fun ServerListSection(
    contentRenderer: ContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData.SectionListData,
) {
  // The same remembered state drives the column and SectionScrollEffect, so the effect sees the
  // live scroll position across recompositions.
  val listState = rememberLazyListState()
  LazyColumn(
    modifier = Modifier.fillMaxWidth(),
    state = listState
  ) {
    addListItems(contentRenderer, apiContext, data, this)
  }
  SectionScrollEffect(apiContext, data, listState)
}

/**
 * Adds the list items, plus one more item when they report [LoadedResult].
 */
private fun addListItems(
    contentRenderer: ContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData.SectionListData,
    lazyListScope: LazyListScope,
) {
  // The card item goes after the footer, making it the last item.
  if (buildListItems(contentRenderer, apiContext, data, lazyListScope) == LoadedResult) {
    lazyListScope.item {
      SectionCardContent(data).RenderSectionCard(this)
    }
  }
}

internal fun buildListItems(
    contentRenderer: ContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData.SectionListData,
    lazyListScope: LazyListScope,
): SectionResult {
  lazyListScope.item {
    ChooseServerElementSection(
        contentRenderer,
        apiContext,
        data,
        ErrorSlots.sectionSlot(),
    )
  }

  val itemModifier = Modifier.padding(bottom = 6.dp)
  val entityDataList = data.entities()
  // Each entity's value is its content type, and entities with no entity data share the null type.
  // The renderer must be a SectionContentRenderer for the cast in the item body.
  lazyListScope.items(entityDataList, contentType = ::getEntityValue) { entityData ->
    Box(itemModifier) {
      (contentRenderer as SectionContentRenderer).render(
          apiContext,
          entityData,
      )
    }
  }

  lazyListScope.item(content = ErrorSlots.footerContent())

  // Locked sections report LoadedResult unless the API context is enabled.
  when {
    // Example: locked flags with enabled false give LoadedResult; enabled true, or a null anywhere
    // in the chain, falls through to EmptyResult.
    data.root().detail?.info?.meta()?.flags?.isLocked() == true && !apiContext.enabled ->
        return LoadedResult
  }
  return EmptyResult
}
