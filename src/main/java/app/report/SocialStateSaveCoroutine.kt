/*
 * When invoked, packs the current state values into a PlayerBadge, with the fixed key as its
 * title, and passes it to onSave. The values are read at call time, not at construction.
 */
package app.report

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.social2.PlayerBadge

internal class SocialStateSaveCoroutine(
    private val onSave: (PlayerBadge) -> Unit,
    private val key: String,
    private val expandedState: MutableState<Boolean>,
    private val checkedState: MutableState<Boolean>,
    private val textState: MutableState<String>,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        // expandedState feeds selected and checkedState feeds enabled, so the two flags are
        // crossed relative to their field names.
        onSave(
            PlayerBadge(
                title = key,
                subtitle = textState.value,
                selected = expandedState.value,
                enabled = checkedState.value,
            ),
        )
    }
}
