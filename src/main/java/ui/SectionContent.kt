/*
 * Renders a section by drawing the caller's content directly, with no header or layout wrapper and
 * no use of the section data, scope, context or modifier.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.impl.pinot.model.ServerElementSectionData

import render.ContentScope
import com.netflix.depp.api.ApiContext

object SectionContent {
    
    @Composable
    fun renderSection(
        scope: ContentScope,
        apiContext: ApiContext,
        serverSectionData: ServerElementSectionData,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        content()
    }
}
