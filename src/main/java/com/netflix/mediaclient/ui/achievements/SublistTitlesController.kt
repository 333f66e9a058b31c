package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

/** The achievements row is split into sublists by status: unlocked ones, then locked ones. */
class SublistTitlesController {
    enum class SublistType { UNLOCKED, LOCKED }

    /** Gives the width in pixels that each sublist takes in the row. */
    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }
}

/** The sublist an achievement of this status stands in. */
fun AchievementStatus.getSublistType(): SublistTitlesController.SublistType = when (this) {
    is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
    is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
}
