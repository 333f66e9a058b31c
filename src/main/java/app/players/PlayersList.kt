/*
 * Draws the players screen as one lazy column: a leading add-friends or placeholder item, then a
 * spacer, a header and rows for each group that has players. Each group's expanded state lives in
 * a snapshot map remembered here and read while items are built. Toggling a header writes that
 * map, and the column recomposes with that group's rows added or removed. When every group is
 * empty, the caller's empty content replaces the list if one is given.
 */
package app.players

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlinx.collections.immutable.ImmutableMap
import app.social.db.SocialAction
import app.social.loading.SocialPlayerLoadingResult

@Composable
fun PlayersList(
    playersListData: List<FriendGroup>,
    playersActionLoadingStates: Map<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    emptyContent: (@Composable (Modifier) -> Unit)? = null,
    state: LazyListState = rememberLazyListState(),
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    addFriendsContent: (@Composable () -> Unit)? = null,
) {
    // an empty list still shows the (empty) list; only sections without players count as no content
    val hasNoContent = playersListData.isNotEmpty() &&
        playersListData.none { it.players.isNotEmpty() }

    // Without emptyContent the column is still drawn, holding only the first item, because empty
    // groups are filtered out below.
    if (hasNoContent && emptyContent != null) {
        emptyContent(modifier)
        return
    }

    // Built once on first composition, with every group open. Groups that appear later have no
    // entry and are read as expanded through the fallback below.
    val isExpandedMap = remember {
        playersListData.map { section ->
            section.type to true
        }.toMutableStateMap()
    }

    // Top and bottom insets go in contentPadding rather than the modifier, so rows scroll through
    // that space.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        state = state,
        contentPadding = PaddingValues(
            top = topPadding,
            bottom = bottomPadding
        )
    ) {
        addPlayersItems(
            playersListData = playersListData,
            isExpandedMap = isExpandedMap,
            playersActionLoadingStates = playersActionLoadingStates,
            uiEventHandler = uiEventHandler,
            addFriendsContent = addFriendsContent
        )
    }
}

/**
 * Gives the list a keyed first item even without add-friends content, so position zero is never a
 * section item.
 */
private fun LazyListScope.addDummyItem() {
    item(
        key = "TorviVanList - Dummy item to keep scrolling position",
        contentType = "Dummy item"
    ) {
        PlayersListDummyItem()
    }
}

private fun toggleSectionExpanded(
    isExpandedMap: SnapshotStateMap<FriendType, Boolean>,
    sectionData: FriendGroup,
    it: FriendType
) {
   // A missing entry is read as expanded elsewhere, so toggling it sets false, which collapses it.
   isExpandedMap[sectionData.type] = isExpandedMap[sectionData.type]?.not() ?: false
}

private fun LazyListScope.addPlayersItems(
    playersListData: List<FriendGroup>,
    isExpandedMap: SnapshotStateMap<FriendType, Boolean>,
    playersActionLoadingStates: Map<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    uiEventHandler: UiEventHandler,
    addFriendsContent: (@Composable () -> Unit)? = null,
) {
    // render addFriendsContent if available, otherwise add a dummy item to keep scroll position
    addFriendsContent?.let {
        item(
            key = "TorviVanList - Add friends",
            contentType = "Add friends type"
        ) {
            addFriendsContent()
        }
    } ?: addDummyItem()

    // index counts only the groups kept by the filter: with groups [empty, three players], the
    // second group gets spacer index 0.
    playersListData
        .filter { it.players.isNotEmpty() } // only render sections with players
        .forEachIndexed() { index, sectionData ->

        item(
            key = "TorviVanList - Section spacer: ${sectionData.type}",
            contentType = "Spacer"
        ) {
            SectionSpacerContent(index = index)
        }

        addSection(
            sectionData = sectionData,
            playersActionLoadingStates = playersActionLoadingStates,
            uiEventHandler = uiEventHandler,
            onToggle = { toggleSectionExpanded(isExpandedMap, sectionData, it) },
            modifier = Modifier,
            expanded = isExpandedMap[sectionData.type] ?: true
        )
    }
}
