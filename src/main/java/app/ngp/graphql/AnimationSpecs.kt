package app.ngp.graphql

/**
 * One achievement of the game as the achievements query returns it: its id, what it refers to
 * (a game with its start and end times, or an achievement with its unlocked flag) and its texts.
 */
data class AnimationSpecs(val achievement: Item) {
    data class Item(val id: String, val source: Source, val details: Details?)

    data class Source(val info: Info)

    /** [type] names what the entry refers to: a game ([valueRef]) or an achievement ([flagRef]). */
    data class Info(val type: String, val valueRef: Schedule?, val flagRef: Flag?)

    data class Schedule(val startTime: Any?, val endTime: Any?)

    data class Flag(val value: Boolean?)

    data class Details(val detail: Detail?)

    data class Detail(
        val title: String?,
        val description: String?,
        val imageUrl: String?,
        val customValue: Any?,
        val extraValue: Any?,
        val claimedAt: Any?,
        val maxPoints: Int?,
    )
}

/** The same item under the name the list fetcher uses. */
typealias NgpAchievementItem = AnimationSpecs
