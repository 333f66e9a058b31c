/*
 * Classifies achievement states from AchievementAccessors. getState picks one state from three
 * flags, and the is* checks test a state's numeric code against either shared code lists or fixed
 * code values. The list properties forward to AchievementAccessors on each read, so the helper
 * holds no state of its own.
 */
package achievements.data

public object AchievementStateHelper {
    public final val STATE_MAP: Map<Int, AchievementAccessors>
        get() = AchievementAccessors.STATE_MAP

    public final val INACTIVE_STATES: MutableList<Int>
        get() = AchievementAccessors.INACTIVE_STATES

    public final val LOCKED_STATES: MutableList<Int>
        get() = AchievementAccessors.LOCKED_STATES

    public final val ACTIVE_STATES: MutableList<Int>
        get() = AchievementAccessors.ACTIVE_STATES

    /**
     * Flags are checked in a fixed order: hidden first, then notified, then locked. For example,
     * isHidden=false, isLocked=true and isNotified=true yields NOTIFIED, and all false yields
     * UNLOCKED.
     */
    public fun getState(isHidden: Boolean, isLocked: Boolean, isNotified: Boolean): AchievementAccessors {
        var status: AchievementAccessors
        if (isHidden) {
            status = AchievementAccessors.HIDDEN
        } else if (isNotified) {
            status = AchievementAccessors.NOTIFIED
        } else if (isLocked) {
            status = AchievementAccessors.LOCKED
        } else {
            status = AchievementAccessors.UNLOCKED
        }
        return status
    }

    public fun isInactive(inState: AchievementAccessors): Boolean {
        return INACTIVE_STATES.contains(inState.code)
    }

    public fun isLocked(inState: AchievementAccessors): Boolean {
        return LOCKED_STATES.contains(inState.code)
    }

    /**
     * Reads TRACKED_STATES straight from AchievementAccessors, since this helper has no forwarding
     * property for it.
     */
    public fun isTracked(inState: AchievementAccessors): Boolean {
        return AchievementAccessors.TRACKED_STATES.contains(inState.code)
    }

    public fun isActive(inState: AchievementAccessors): Boolean {
        return ACTIVE_STATES.contains(inState.code)
    }

    public fun isUnlocked(inState: AchievementAccessors): Boolean {
        val result: Boolean
        // Compares the code, not the enum constant, so any state whose code is 3 passes.
        // isNotified, isHidden and isCanceled follow the same pattern with 5, 4 and 6.
        if (inState.code == 3) {
            result = true
        } else {
            result = false
        }
        return result
    }

    public fun isNotified(inState: AchievementAccessors): Boolean {
        val result: Boolean
        if (inState.code == 5) {
            result = true
        } else {
            result = false
        }
        return result
    }

    public fun isHidden(inState: AchievementAccessors): Boolean {
        val result: Boolean
        if (inState.code == 4) {
            result = true
        } else {
            result = false
        }
        return result
    }

    public fun isCanceled(inState: AchievementAccessors): Boolean {
        val result: Boolean
        if (inState.code == 6) {
            result = true
        } else {
            result = false
        }
        return result
    }
}
