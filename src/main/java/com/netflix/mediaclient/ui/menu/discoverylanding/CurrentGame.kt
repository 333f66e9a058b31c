package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** The game being played: its title (or its logo's url) and the page's section that shows it, once loaded. */
data class CurrentGame(
    val title: String,
    val section: ServerElementSectionData.SingleItemSectionData? = null,
) {
    /** The labels of the game's buttons, as its section's header gives them. */
    val buttons: List<String>
        get() = section?.item?.header?.content?.buttons.orEmpty()
}
