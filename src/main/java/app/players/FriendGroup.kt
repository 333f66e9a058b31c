package app.players

import app.social2.PlayerListItem
import kotlinx.collections.immutable.PersistentList

/** The kinds of section in the social player lists. */
enum class FriendType {
    MyFriend,
    SuggestedFriend,
}

/**
 * One section of a social player list: its kind, its header (none when null) and its players. A
 * section that is [alwaysExpanded] shows its players without a collapse toggle.
 */
data class FriendGroup(
    val type: FriendType,
    val header: String?,
    val players: PersistentList<PlayerListItem>,
    val alwaysExpanded: Boolean = false,
)
