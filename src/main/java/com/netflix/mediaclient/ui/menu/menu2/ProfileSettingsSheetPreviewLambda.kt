/*
 * Builds a preview lambda that renders Content full-size with sample data. It supplies a
 * MenuAboutGame made from decoded sample strings, an EmptyUiEventHandler and an empty onDismiss,
 * and it ignores the Theme argument.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.ui.menu.MenuAboutGame

private val previewButtonText = decodeString("")
private val previewGameText = decodeString("")
private val previewGameTitle = decodeString("")

internal fun profileSettingsSheetPreview(sheetState: SheetState): @Composable (Theme) -> Unit = { _ ->
    Box(modifier = Modifier.fillMaxSize()) {
        // previewGameText fills both the second and the third constructor arguments.
        val gameInstance = MenuAboutGame(previewGameTitle, previewGameText, previewGameText)
        val eventHandler = EmptyUiEventHandler()
        // The trailing lambda is onDismiss, an empty block, so closing the preview triggers
        // nothing.
        Content(eventHandler, previewButtonText, gameInstance, sheetState) {}
    }
}
