/*
 * Adds one friend group to a lazy list: an optional header row, then one keyed row per player
 * while the section is open. Keys, content types and the row renderer all index into the same
 * players list, so they stay aligned for each index.
 */
package app.players

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import app.social2.PlayerListItem
import app.social2.PendingEntry

import kotlinx.collections.immutable.ImmutableMap
import app.social.db.SocialAction
import app.social.loading.SocialPlayerLoadingResult

/**
 * The item is ignored, so every row in a section shares one content type: "player row" followed by
 * the section's type.
 */
private fun playerRowType(sectionData: FriendGroup, item: PlayerListItem): Any =
    "player row ${sectionData.type}"

/**
 * A PendingEntry with id 42 gets key "suggestedFriend : 42", which keeps it apart from the other
 * entries that use their bare id.
 */
private fun itemKey(item: PlayerListItem): Any =
    (item as? PendingEntry)?.id?.let { "suggestedFriend : $it" } ?: item.id

fun LazyListScope.addSection(
    sectionData: FriendGroup,
    playersActionLoadingStates: Map<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    uiEventHandler: UiEventHandler,
    onToggle: ((FriendType) -> Unit)?,
    modifier: Modifier,
    expanded: Boolean,
) {
    sectionData.header?.let { header ->
        item("header: ${sectionData.type}", "header row") {
            SectionHeaderContent(
                section = sectionData,
                onToggle = onToggle,
                itemModifier = modifier,
                header = header,
                enabled = expanded
            ).apply {
                renderHeader()
            }
        }
    }

    // A collapsed section keeps its header but drops all player rows, unless the section is marked
    // always expanded.
    if (expanded || sectionData.alwaysExpanded) {
        items(count = sectionData.players.size,
            key = ItemKeyFunction(::itemKey, sectionData.players),
            contentType = ContentTypeFunction(
                contentTypeMapper = { item: PlayerListItem ->
                    playerRowType(sectionData, item)
                },
                itemList = sectionData.players
            )
        ) { index ->
                PlayersListItemContent(
                    items = sectionData.players,
                    itemModifier = modifier,
                    loadingStates = playersActionLoadingStates,
                    uiEventHandler = uiEventHandler
                ).apply {
                    renderItem(index)
                }
            }
    }
}
