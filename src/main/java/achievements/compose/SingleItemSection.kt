/*
 * Renders a single-item section in one call to ChooseServerElementSection, supplying
 * SingleItemSlots instead of the ErrorSlots the list section's header uses.
 */
package achievements.compose

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import rendering.ContentRenderer
import ui.ChooseServerElementSection

/** Renders a single-item section. */
@Composable
internal fun SingleItemSection(
    contentRenderer: ContentRenderer,
    apiContext: ApiContext,
    data: ServerElementSectionData.SingleItemSectionData,
) {
  ChooseServerElementSection(
      contentRenderer,
      apiContext,
      data,
      SingleItemSlots.sectionSlot(),
  )
}
