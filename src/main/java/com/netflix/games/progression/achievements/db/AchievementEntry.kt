package com.netflix.games.progression.achievements.db

import achievements.data.AchievementAccessors
import achievements.data.AchievementCategory

/**
 * One stored achievement of a profile: [a] the owner key and [b] the achievement id, its texts and
 * images, the lifecycle times [h], [i] and [j], its category, label, local time, state [n_3] and
 * the progress, total and sort order counters [o], [p] and [q].
 */
data class AchievementEntry(
    val a: String,
    val b: String,
    val c: String?,
    val d: String?,
    val e: String?,
    val f: String?,
    val g: String?,
    val h: Long?,
    val i: Long?,
    val j: Long?,
    val k: AchievementCategory,
    val l: String?,
    val m: Long,
    val n_3: AchievementAccessors,
    val o: Int,
    val p: Int,
    val q: Int,
) {
    companion object {
        /** Copies [base], taking [o], [p] and [q] where their bits (14, 15, 16) in [mask] are clear. */
        @JvmStatic
        fun a(base: AchievementEntry, x: Any?, y: Any?, z: Any?, o: Int, p: Int, q: Int, mask: Int): AchievementEntry =
            base.copy(
                o = if (mask and (1 shl 14) != 0) base.o else o,
                p = if (mask and (1 shl 15) != 0) base.p else p,
                q = if (mask and (1 shl 16) != 0) base.q else q,
            )
    }
}
