/*
 * A list item for a recent player, keyed by `player.id`; equality compares `player`.
 */
package app.social2

import com.unity3d.player.UnityPlayerActivity

data class RecentEntry(val player: SocialPlayer) : PlayerListItem(player.id) {
    override fun toString() = "${UnityPlayerActivity.adjustValue("")}$player)"
}
