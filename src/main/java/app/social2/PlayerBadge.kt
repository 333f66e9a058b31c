/*
 * Holds a badge's two texts and two flags. It defines equality by hand over all four fields and
 * keeps the hash consistent with that equality.
 */
package app.social2

import com.unity3d.player.UnityPlayerActivity

class PlayerBadge(val title: String, val subtitle: String, val selected: Boolean, val enabled: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerBadge) return false
        return title == other.title && selected == other.selected && enabled == other.enabled &&
            subtitle == other.subtitle
    }

    /**
     * Folds in the fields as ((title·31 + selected)·31 + enabled)·31 + subtitle, so badges that
     * are equal always get the same hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode() * 31
        result = (result + selected.hashCode()) * 31
        result = (result + enabled.hashCode()) * 31
        return subtitle.hashCode() + result
    }

    override fun toString() =
        "${UnityPlayerActivity.adjustValue("")}$title${UnityPlayerActivity.adjustValue("")}$selected" +
            "${UnityPlayerActivity.adjustValue("")}$enabled${UnityPlayerActivity.adjustValue("")}$subtitle)"
}
