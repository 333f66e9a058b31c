/*
 * Lays out a server-supplied section as a horizontal lazy row in which every entity becomes one
 * item. RowContent fixes the row's padding and spacing and hands its LazyListScope to the
 * companion's buildRow, which adds the items. Each item carries an impression tracker whose
 * callback sends an Impression event through the event context on the given coroutine scope. When
 * the footer type passes LimitChecks, one trailing item renders the last entity again and adds a
 * gap after it.
 */
package achievements.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ApiContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import elements.ComponentFactory
import elements.ElementRenderer
import renderers.SectionContentRenderer
import spacing.SpacerComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.EntityData
import model.SectionDetails
import render.ContentScope
import tracking.AnimationSpecs
import tracking.trackImpression

/**
 * Holds everything buildRow needs; the list state comes from outside, so scroll position lives
 * beyond this object.
 */
internal class ServerElementRow(
    private val listState: LazyListState,
    private val sectionData: ServerElementSectionData.Section,
    private val rowModel: SectionDetails,
    private val itemRenderer: ContentScope,
    private val eventSink: ApiContext,
    private val trackingHelper: AnimationSpecs,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    fun RowContent() {
        val rowModifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
        // Padding only at the start, so the first item is inset and the last item runs to the
        // edge.
        val rowContentPadding = PaddingValues(start = 12.dp)
        val rowSpacing = Arrangement.spacedBy(6.dp)

        LazyRow(
            modifier = rowModifier,
            state = listState,
            contentPadding = rowContentPadding,
            horizontalArrangement = rowSpacing,
        ) {
            // Passing this receiver lets the companion add items to the row from outside the
            // LazyRow lambda.
            buildRow(
                sectionData = sectionData,
                sectionDetails = rowModel,
                contentScope = itemRenderer,
                apiContext = eventSink,
                trackingHelper = trackingHelper,
                scope = coroutineScope,
                lazyListScope = this,
            )
        }
    }

    companion object {
        /**
         * Builds the same "id_index" string as the lazy key, so id "a" at index 2 gives "a_2"; the
         * index keeps keys unique when two entities share an id.
         */
        private fun itemKey(index: Int, data: ServerElementEntityData): Any =
            "${(data.entity() as EntityData).id}_$index"

        private fun buildRow(
            sectionData: ServerElementSectionData.Section,
            sectionDetails: SectionDetails,
            contentScope: ContentScope,
            apiContext: ApiContext,
            trackingHelper: AnimationSpecs,
            scope: kotlinx.coroutines.CoroutineScope,
            lazyListScope: LazyListScope,
        ) {
            // Every entity() must be an EntityData; any other type throws ClassCastException in
            // the key, contentType or itemKey code.
            val entities = sectionData.entities()
            // The key combines id and index, while contentType uses the id alone, so items with
            // the same id share one content type.
            lazyListScope.items(
                count = entities.size,
                key = { index ->
                    val item = entities[index]
                    "${(item.entity() as EntityData).id}_$index"
                },
                contentType = { index -> (entities[index].entity() as EntityData).id },
            ) { index ->
                val trackableEntity = entities[index]
                // Reusing the lazy key here means the impression tracker identifies an item by the
                // same string the list uses.
                val itemKey = itemKey(index, trackableEntity)
                // The callback ignores its argument and launches on scope rather than sending the
                // event inside composition.
                val itemModifier = Modifier.trackImpression(
                    itemKey,
                    trackingHelper,
                ) { _ ->
                    scope.launch {
                        // The event wraps the whole server element, not only its inner entity.
                        apiContext.onEvent(
                            UiEvent(
                                trackableEntity,
                                UiEvent.Type.Impression,
                            ),
                        )
                    }
                }

                (contentScope as SectionContentRenderer).render(
                    apiContext,
                    trackableEntity,
                    itemModifier,
                )
            }

            // A missing footer passes a null type to isSupported.
            if (LimitChecks.isSupported(sectionDetails.footer?.type)) {
                // An empty section gives null here, so no trailing item is added.
                val viewAllEntity = entities.lastOrNull()
                if (viewAllEntity != null) {
                    lazyListScope.item {
                        // The factory's instance must be an ElementRenderer, or the cast throws.
                        val elementRenderer = ComponentFactory.instance()
                        (elementRenderer as ElementRenderer).render(
                            viewAllEntity,
                            Modifier,
                        )
                        // Gap of 16 after the trailing item, with no extra modifier.
                        SpacerComposables.Gap(16, Modifier)
                    }
                }
            }
        }
    }
}
