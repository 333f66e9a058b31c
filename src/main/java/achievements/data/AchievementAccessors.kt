package achievements.data

/** The state of a stored achievement; rows keep its [code]. */
enum class AchievementAccessors(val code: Int) {
    NOT_STARTED(0),
    LOCKED(1),
    STARTED(2),
    UNLOCKED(3),
    HIDDEN(4),
    NOTIFIED(5),
    CANCELED(6);

    companion object {
        @JvmField
        val STATE_MAP: Map<Int, AchievementAccessors> = entries.associateBy { it.code }

        @JvmField
        val INACTIVE_STATES: MutableList<Int> = mutableListOf(NOT_STARTED.code, HIDDEN.code, CANCELED.code)

        @JvmField
        val LOCKED_STATES: MutableList<Int> = mutableListOf(LOCKED.code, STARTED.code)

        @JvmField
        val ACTIVE_STATES: MutableList<Int> = mutableListOf(LOCKED.code, STARTED.code, UNLOCKED.code, NOTIFIED.code)

        @JvmField
        val TRACKED_STATES: MutableList<Int> = mutableListOf(STARTED.code, UNLOCKED.code)

        /** The state codes that a list shows by default. */
        @JvmStatic
        fun defaultIds(): List<Int> = ACTIVE_STATES.toList()

        /** The state codes that a list falls back to when nothing active is found. */
        @JvmStatic
        fun fallbackIds(): List<Int> = INACTIVE_STATES.toList()

        @JvmStatic
        fun fromCode(code: Int): AchievementAccessors? = STATE_MAP[code]

        /** Unlocked wins; a plain achievement is otherwise locked; a timed one is started once it has begun. */
        @JvmStatic
        fun fromFlags(unlocked: Boolean, achievement: Boolean, started: Boolean): AchievementAccessors = when {
            unlocked -> UNLOCKED
            achievement -> LOCKED
            started -> STARTED
            else -> NOT_STARTED
        }

        @JvmStatic
        fun isCompletedState(state: AchievementAccessors): Boolean = state == UNLOCKED || state == NOTIFIED

        @JvmStatic
        fun isInactiveState(state: AchievementAccessors): Boolean = INACTIVE_STATES.contains(state.code)

        @JvmStatic
        fun isStartedState(state: AchievementAccessors): Boolean = state == STARTED

        @JvmStatic
        fun isClaimedState(state: AchievementAccessors): Boolean = state == NOTIFIED

        /** Whether the game sees [state] as locked (not yet completed), under the name the list repository reads it by. */
        @JvmStatic
        fun fromCode(state: AchievementAccessors): Boolean = !isCompletedState(state)

        /** An unlocked achievement stays as it is: unlocking it again sends nothing. */
        @JvmStatic
        fun isLockedState(state: AchievementAccessors): Boolean = isCompletedState(state)

        @JvmStatic
        fun isTrackedState(state: AchievementAccessors): Boolean = TRACKED_STATES.contains(state.code)

        /** Whether an unlock still changes [state]. */
        @JvmStatic
        fun isUnlockable(state: AchievementAccessors): Boolean = !isCompletedState(state)
    }
}
