package com.netflix.games.progression.achievements.db

import achievements.data.AchievementAccessors
import achievements.data.AchievementCategory
import achievements.data.EntryStatus

/**
 * One stored achievement of a profile: [a] the owner key and [achievementId], its texts and
 * images, the lifecycle times [lastUpdated], [i] and [j], its category, label, local time [m], [state]
 * and the progress, total and sort order counters [o], [p] and [q]; an unlock not yet confirmed by the
 * server also keeps its [retryCount] and [status].
 */
data class AchievementEntry @JvmOverloads constructor(
    val a: String,
    val achievementId: String,
    val c: String?,
    val d: String?,
    val e: String?,
    val f: String?,
    val g: String?,
    val lastUpdated: Long?,
    val i: Long?,
    val j: Long?,
    val k: AchievementCategory,
    val l: String?,
    val m: Long,
    val state: AchievementAccessors,
    val o: Int,
    val p: Int,
    val q: Int,
    val retryCount: Int = 0,
    val status: EntryStatus = EntryStatus.PENDING,
) {
    val b: String get() = achievementId
    val h: Long? get() = lastUpdated
    val n_3: AchievementAccessors get() = state
    val progress: Int get() = o
    val seq: Int get() = retryCount
    val syncedAt: Long get() = m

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
