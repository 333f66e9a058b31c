/*
 * Routes a server element section to a renderer by the type string in its model's details.
 * ChooseServerElementSection compares that type with three adjustValue results. Matches go to
 * SectionColumn, SectionContent or the scope's scaffold. Any other type goes to
 * RenderServerElementSection, the fallback. The fallback shows the type as a caption above the
 * supplied content in a top-arranged column.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.unity3d.player.UnityPlayerActivity
import render.ContentScope
import typography.TextStyles
import app.ui.text.Text

@Composable
fun RenderServerElementSection(
    scope: ContentScope,
    ctx: ApiContext,
    section: ServerElementSectionData,
    content: @Composable () -> Unit,
) {
    val details = section.model().details
    // When details or its type is null, the caption text comes from adjustValue of an empty string
    // instead.
    val rawMetadata = details?.type() ?: UnityPlayerActivity.adjustValue("")
    val metadata = rawMetadata
    Column(verticalArrangement = Arrangement.Top) {
        Text(
            text = metadata,
            modifier = Modifier
                .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 6.dp)
                .fillMaxWidth(),
            style = TextStyles.CaptionTextStyle
        )
        // Content is placed after the caption, so it appears below it in the column.
        content()
    }
}

@Composable
fun ChooseServerElementSection(
    scope: ContentScope,
    ctx: ApiContext,
    section: ServerElementSectionData,
    content: @Composable () -> Unit,
) {
    val details = section.model().details
    val markerData = details?.type()
    // A null type matches none of the listed values and uses the fallback renderer.
    when (markerData) {
        com.unity3d.player.UnityPlayerActivity.adjustValue("3E19030E1A3213041C0A111F053D0404111B011E39130B001308170004") -> SectionColumn.renderSection(scope, ctx, section, content)
        com.unity3d.player.UnityPlayerActivity.adjustValue("3E19030E1A230E091E0C1F0C130A32020606071F03351C0406111F0B1E19") -> SectionContent.renderSection(scope, ctx, section, content)
        com.unity3d.player.UnityPlayerActivity.adjustValue("3E19030E1A2C120906073808000A0D0E0B173D150E15070E0931000B11190C0B0F13") -> scope.renderScaffold(ctx, section, content)
        else -> RenderServerElementSection(scope, ctx, section, content)
    }
}
