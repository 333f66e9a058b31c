package app.social.loading

import app.social.db.SocialAction
import app.social2.SocialPlayer
import kotlinx.collections.immutable.ImmutableMap

/** Loading state of a player, or of one social action on a player. */
sealed interface SocialPlayerLoadingResult

typealias ActionLoadingState = SocialPlayerLoadingResult

typealias ActionUiState = SocialPlayerLoadingResult

/** Nothing requested yet. */
object DefaultStatusItems : SocialPlayerLoadingResult

object IdleState : SocialPlayerLoadingResult

/** Requested, no answer yet. */
object PendingState : SocialPlayerLoadingResult

class InitialState : SocialPlayerLoadingResult

/** Answer still being applied. */
class LoadingState : SocialPlayerLoadingResult

class ResolvedState : SocialPlayerLoadingResult

/** The request failed. */
data class ErrorState(val code: Int = -1, val message: String? = null) : SocialPlayerLoadingResult

/** The answer: a player, or the result of an action. */
data class LoadedState(val value: Any?) : SocialPlayerLoadingResult {
    val player: SocialPlayer? get() = value as? SocialPlayer

    val data: Any? get() = value

    fun player(): SocialPlayer = value as SocialPlayer
}

/** Reads the loading states of a player's actions. */
object ActionLoadingHelper {
    fun <T> stateFor(states: Map<SocialAction, T>?, action: SocialAction): T? = states?.get(action)

    fun <T> loadingResultFor(states: Map<SocialAction, T>?, action: SocialAction): T? = states?.get(action)

    fun <T> resultFor(states: Map<SocialAction, T>?, action: SocialAction): T? = states?.get(action)

    /** True while any action waits for its answer. */
    fun isLoading(states: Map<*, *>?): Boolean =
        states?.values?.any { it == PendingState || it is LoadingState } == true

    fun isEnabled(inProgressActionTypes: Map<*, *>?): Boolean = !isLoading(inProgressActionTypes)

    fun canDismiss(states: Map<*, *>?): Boolean = !isLoading(states)

    fun canHide(states: Map<*, *>?): Boolean = !isLoading(states)
}

/** The loading state of [action] in these action states, or null when it has none. */
fun <T> Map<SocialAction, T>?.stateOf(action: SocialAction): T? = ActionLoadingHelper.stateFor(this, action)

/** True while no action in these states waits for its answer. */
fun Map<*, *>?.areActionsEnabled(): Boolean = ActionLoadingHelper.isEnabled(this)
