/*
 * Builds the content lambda that Content passes to BoxWithConstraints. When overHeightThreshold()
 * reports true it renders ContentTall, and otherwise ContentShort, and both get the same seven
 * arguments unchanged.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import kotlinx.coroutines.CoroutineScope

// Chooses the tall or the short layout from the available height.
internal fun profileSettingsContent(topPadding: Dp, sheetState: SheetState, scope: CoroutineScope, onDismiss: () -> Unit, eventHandler: UiEventHandler, profileScreenButtonText: String, profile: MenuAboutGame?): @Composable BoxWithConstraintsScope.() -> Unit = {
    if (overHeightThreshold()) {
        // ContentTall keeps AboutGame outside the scrolling column, fixed below it, while the
        // buttons above scroll.
        ContentTall(topPadding, sheetState, scope, onDismiss, eventHandler, profileScreenButtonText, profile)
    } else {
        // ContentShort puts AboutGame inside the scrolling column, so it is reached by scrolling
        // past the buttons.
        ContentShort(topPadding, sheetState, scope, onDismiss, eventHandler, profileScreenButtonText, profile)
    }
}
