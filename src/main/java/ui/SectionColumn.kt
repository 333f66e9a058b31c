/*
 * Lays out a server-driven section as a top-aligned column: an optional caption header, tagged for
 * tests with the section id, followed by the caller's content drawn through SectionBody. The
 * caller's modifier shapes the column only, while the header gets its own padding and full width.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.mediaclient.util.TestTags
import com.unity3d.player.UnityPlayerActivity

import app.ui.text.TextComposables
import typography.TextStyles

import render.ContentScope
import com.netflix.depp.api.ApiContext

import model.SectionDetails

object SectionColumn {
    
    @Composable
    fun renderSection(
        scope: ContentScope,
        apiContext: ApiContext,
        serverSectionData: ServerElementSectionData,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The cast throws if sectionDetails() returns anything other than SectionDetails.
            val sectionDetails = serverSectionData.sectionDetails() as SectionDetails
            // When the header is null, no text is emitted and the column holds only the body.
            sectionDetails.header?.let { header ->
                TextComposables.Text(
                    text = header,
                    modifier = TestTags.withTestTag(
                        Modifier
                            .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 6.dp)
                            .fillMaxWidth(),
                        UnityPlayerActivity.adjustValue("3E19030E1A3213041C0A111F053D0404111B011E39130B001308170004321254") +
                            serverSectionData.sectionId()
                    ),
                    style = TextStyles.Variant.CaptionTextStyle
                )
            }

            SectionBody.render(content)
        }
    }
}
