// Stand-in for the design system's icon set: each icon draws a platform drawable, the same at every size.
package com.netflix.hawkins.consumer.icons

import androidx.annotation.DrawableRes

open class HawkinsIcon(val name: String, @DrawableRes private val drawable: Int) {
    /** The drawable at extra-large size. */
    @DrawableRes fun a(): Int = drawable

    /** The drawable at large size. */
    @DrawableRes fun b(): Int = drawable

    /** The drawable at small size. */
    @DrawableRes fun d(): Int = drawable

    /** The drawable at standard size. */
    @DrawableRes fun e(): Int = drawable

    @get:DrawableRes
    val value: Int get() = drawable
    val h: HawkinsIcon get() = this
    val icon: HawkinsIcon get() = this

    override fun toString(): String = "HawkinsIcon($name)"

    object IconCatalog : HawkinsIcon("IconCatalog", android.R.drawable.ic_menu_gallery) {
        val CHECKBOX_CHECKED = HawkinsIcon("CheckboxChecked", android.R.drawable.checkbox_on_background)
        val CHECKBOX_UNCHECKED = HawkinsIcon("CheckboxUnchecked", android.R.drawable.checkbox_off_background)
    }

    object Glyph {
        val success = HawkinsIcon("Success", android.R.drawable.checkbox_on_background)
    }

    companion object {
        val Close = HawkinsIcon("Close", android.R.drawable.ic_menu_close_clear_cancel)
        val Block = HawkinsIcon("Block", android.R.drawable.ic_delete)
        val PersonRemove = HawkinsIcon("PersonRemove", android.R.drawable.ic_menu_delete)
        val BlockedPlayers = HawkinsIcon("BlockedPlayers", android.R.drawable.ic_lock_lock)
        val SwitchProfile = HawkinsIcon("SwitchProfile", android.R.drawable.ic_menu_rotate)
        val SignOut = HawkinsIcon("SignOut", android.R.drawable.ic_lock_power_off)
        val Profile = HawkinsIcon("Profile", android.R.drawable.ic_menu_myplaces)
        val Account = HawkinsIcon("Account", android.R.drawable.ic_menu_manage)
        val OnlineVisibility = HawkinsIcon("OnlineVisibility", android.R.drawable.presence_online)
        val MoreOptions = HawkinsIcon("MoreOptions", android.R.drawable.ic_menu_more)
        val InviteFriend = HawkinsIcon("InviteFriend", android.R.drawable.ic_menu_add)
        val Help = HawkinsIcon("Help", android.R.drawable.ic_menu_help)
        val GameHandle = HawkinsIcon("GameHandle", android.R.drawable.ic_menu_edit)
        val Friends = HawkinsIcon("Friends", android.R.drawable.ic_menu_share)
        val CommunityGuidelines = HawkinsIcon("CommunityGuidelines", android.R.drawable.ic_menu_info_details)
        val Achievements = HawkinsIcon("Achievements", android.R.drawable.star_big_on)
        val b_2 = HawkinsIcon("b_2", android.R.drawable.ic_media_play)
        val b0_2 = HawkinsIcon("b0_2", android.R.drawable.checkbox_on_background)
        val d0_2 = HawkinsIcon("d0_2", android.R.drawable.ic_dialog_alert)
        val g_2 = HawkinsIcon("g_2", android.R.drawable.ic_dialog_info)
        val n_2 = HawkinsIcon("n_2", android.R.drawable.ic_menu_search)
        val z_2 = HawkinsIcon("z_2", android.R.drawable.ic_menu_send)
    }
}
