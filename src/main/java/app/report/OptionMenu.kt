/*
 * Renders a rounded, bordered dropdown menu of social bottom-sheet actions, with a divider between
 * consecutive items. Visibility follows the caller-owned optionMenuExpanded state. The menu shows
 * while it is true, and both a dismiss request and an item click set it back to false. A click
 * first optionally asks the caller to close the sheet, then forwards the action's UI event to
 * uiEventHandler, then collapses the menu.
 */
package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import divider.Divider
import divider.DividerEmphasis
import app.ui.events.ActionUiEvent
import hawkins.icon.AnalyticsHiddenHawkinsIconSize
import hawkins.icon.ColoredHawkinsIcon
import app.sheet.SocialBottomSheetDropdownAction
import app.ui.text.TextComposables
import theme.ThemeColorResolver

/**
 * optionMenuExpanded belongs to the caller. This class reads it to decide visibility and only ever
 * writes false to it.
 */
class OptionMenu(
    private val optionMenuExpanded: MutableState<Boolean>,
    private val actions: List<SocialBottomSheetDropdownAction>,
    private val onDismissClicked: (Boolean, ActionUiEvent?) -> Unit,
    private val uiEventHandler: UiEventHandler,
) {
    /**
     * Builds the whole menu as a composable lambda and calls it right away, so it composes in the
     * caller's composition on every recomposition.
     */
    @Composable
    fun invoke() {
        val borderColor = ThemeColorResolver.resolve(Token.Color.BorderDefault)
        val borderWidth = 1.dp
        val shape = RoundedCornerShape(8.dp)
        val surface = ThemeColorResolver.resolve(Token.Color.SurfaceBackground)
        val menu: @Composable () -> Unit = {
            val content: @Composable ColumnScope.() -> Unit = {
                actions.forEachIndexed { index, action ->
                    if (index != 0) {
                        // The divider goes before every item except the first, so three actions
                        // give two dividers.
                        Divider(modifier = Modifier.padding(vertical = 8.dp), emphasis = DividerEmphasis.Low)
                    }
                    val content: @Composable () -> Unit = {
                        TextComposables.Text(text = action.text)
                    }
                    val dropdownItemIcon: @Composable () -> Unit = {
                        ColoredHawkinsIcon(icon = action.icon, contentDescription = null, size = AnalyticsHiddenHawkinsIconSize.Small)
                    }
                    val onClick: () -> Unit = {
                        onItemClicked(action, onDismissClicked, uiEventHandler, optionMenuExpanded)
                    }
                    // Only indices 0 to 2 have test tags, and a fourth action throws during
                    // composition, so actions must hold at most three entries.
                    // RelationshipMenuSection's largest list, for CONNECTED, has exactly three.
                    val testTagResource: String = when (index) {
                        0 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item1"
                        1 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item2"
                        2 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item3"
                        else -> throw IllegalArgumentException("Invalid index: $index")
                    }
                    DropdownMenuItem(
                        text = content,
                        onClick = onClick,
                        modifier = Modifier.padding(horizontal = 8.dp).withTestTag(testTagResource),
                        trailingIcon = dropdownItemIcon,
                    )
                }
            }
            DropdownMenu(
                expanded = optionMenuExpanded.value,
                onDismissRequest = { collapseMenu(optionMenuExpanded) },
                modifier = Modifier.clip(shape).background(surface).border(borderWidth, borderColor, shape),
                content = content,
            )
        }
        return menu()
    }

    private fun onItemClicked(
        action: SocialBottomSheetDropdownAction,
        onDismissClicked: (Boolean, ActionUiEvent?) -> Unit,
        uiEventHandler: UiEventHandler,
        optionMenuExpanded: MutableState<Boolean>,
    ) {
        // Only actions flagged dismissBottomSheetOnClicked ask the caller to close the sheet. They
        // pass endOfFlowAfterDismiss and a null event, and the action's own event still goes to
        // uiEventHandler right after.
        if (action.dismissBottomSheetOnClicked) {
            onDismissClicked(action.endOfFlowAfterDismiss, null)
        }
        uiEventHandler.onUiEvent(action.socialsListUiEventOnClicked)
        // The menu collapses after every click, whatever the action's flags are.
        optionMenuExpanded.value = false
    }

    /**
     * Handles DropdownMenu's dismiss request, such as a tap outside, by closing the menu without
     * firing any action or callback.
     */
    private fun collapseMenu(optionMenuExpanded: MutableState<Boolean>) {
        optionMenuExpanded.value = false
    }
}
