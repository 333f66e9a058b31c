/*
 * Renders an achievement section by passing the content scope, API context and exists-query
 * section data, along with the default sectionContent() body, straight to
 * ChooseServerElementSection.
 */
package achievements.compose

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import sections.sectionContent
import ui.ChooseServerElementSection
import render.ContentScope

@Composable
public fun AchievementSectionContent(
    contentScope: ContentScope,
    apiContext: ApiContext,
    sectionData: ServerElementSectionData.ExistsQuery
) {
    ChooseServerElementSection(
        contentScope,
        apiContext,
        sectionData,
        sectionContent()
    )
}
