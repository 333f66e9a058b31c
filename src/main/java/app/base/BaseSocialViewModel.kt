/*
 * Holds the shared state for social screens: the selected player's loading flow, two observer
 * slots (incoming and outgoing) with their jobs, and a map of action loading states keyed by
 * player id and then by action. UI events reach it through a SocialUiEventHandler built over this
 * instance, which calls launchAction, loadPlayer and the done callbacks. launchAction marks an
 * action pending, runs the given suspend block in viewModelScope, then stores the result, removes
 * the entry or shows an error dialog. Each observer job is cancelled before its slot is reset or
 * replaced, so an old collector does not overwrite newer state.
 */
package app.base

import base.ErrorDialogState
import androidx.lifecycle.viewModelScope
import app.social.loading.DefaultStatusItems
import app.social.loading.LoadedState
import app.social.loading.PendingState
import app.social.loading.SocialPlayerLoadingResult
import app.social.db.SocialAction
import app.ui.events.ActionUiEvent
import app.ui.events.SocialsPlayerBottomSheetDismissEvent
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseSocialViewModel(
    val socialRepo: SocialRepo,
) : BaseViewModel() {

    /**
     * Cancelling loadJob also stops its observePlayer collection, and playerState goes back to
     * DefaultStatusItems; the flag is not read here and is left to overrides such as
     * SocialListViewModel.
     */
    open fun onPlayerLoadDone(dismissEvent: Boolean) {
        loadJob?.cancel()
        playerState.value = DefaultStatusItems
    }

    /**
     * Stops the incoming observer and resets that slot, then sends the optional follow-up event
     * through parentUiEventHandler, so it is dispatched like a fresh UI event.
     */
    open fun onIncomingActionDone(dismissEvent: Boolean, uiEventAfterDismiss: ActionUiEvent?) {
        incomingJob?.cancel()
        incomingState.value = DefaultStatusItems
        uiEventAfterDismiss?.let {
            parentUiEventHandler.onUiEvent(it)
        }
    }

    /**
     * Same steps as onIncomingActionDone but for the outgoing job and state; skipFlow is not read
     * in this base version.
     */
    open fun onBlockActionDone(skipFlow: Boolean, uiEventAfterDismiss: ActionUiEvent?) {
    outgoingJob?.cancel()
    outgoingState.value = DefaultStatusItems
      uiEventAfterDismiss?.let {
          parentUiEventHandler.onUiEvent(it)
      }
    }

    private companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set by loadPlayer and cancelled by the next loadPlayer or by onPlayerLoadDone.
     */
    var loadJob: Job? = null

    /**
     * Written by SocialUiEventHandler when a block sheet opens; cancelled before replacement and
     * in onIncomingActionDone.
     */
    var incomingJob: Job? = null

    /**
     * Written by SocialUiEventHandler when a report sheet opens; cancelled before replacement and
     * in onBlockActionDone.
     */
    var outgoingJob: Job? = null

    protected val playerState = MutableStateFlow<SocialPlayerLoadingResult>(DefaultStatusItems)
    val incomingState = MutableStateFlow<SocialPlayerLoadingResult>(DefaultStatusItems)
    val outgoingState = MutableStateFlow<SocialPlayerLoadingResult>(DefaultStatusItems)
    val playerLoadingResult: StateFlow<SocialPlayerLoadingResult> get() = playerState

    /**
     * Built once with this instance and returned by parentUiEventHandler, so follow-up events
     * raised here loop back through the same dispatch.
     */
    private val uiEventHandler : UiEventHandler = SocialUiEventHandler(this)

    override val parentUiEventHandler: UiEventHandler
        get() = uiEventHandler

    /**
     * For example, while launchAction("p1", INVITE, ...) runs, the map holds p1 -> {INVITE ->
     * PendingState}.
     */
    protected val friendsByPlayer: MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>> =
        MutableStateFlow(persistentMapOf())
    val playersActionLoadingStates: StateFlow<ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>> get() = friendsByPlayer

    /**
     * Runs the base close handling first, then replays the dialog's on-close event only when it is
     * an ActionUiEvent; other event types are not forwarded here.
     */
    override fun onCloseErrorDialog(closeErrorDialogEvent: BaseUiEvent.CloseErrorDialog) {
        super.onCloseErrorDialog(closeErrorDialogEvent)
        closeErrorDialogEvent.uiEventOnClose?.let {
            if(it is ActionUiEvent) {
                parentUiEventHandler.onUiEvent(it)
            }
        }
    }

   /**
    * Both levels are copied and rebuilt inside update, which retries on concurrent change, so
    * writes for other players are not lost. A player with no entry gets an empty inner map
    * inserted.
    */
   fun clearPendingAction(playerId: String, action: SocialAction) {
        friendsByPlayer.update { existingMap ->
            val updated = existingMap.toMutableMap()

            val playerMap = updated.getOrDefault(
                playerId,
                persistentMapOf()
            ).toMutableMap()

            playerMap.remove(action)

            updated[playerId] = playerMap.toImmutableMap()
            updated.toImmutableMap()
        }
    }

    /**
     * Inserts or overwrites one action's status and keeps the player's other actions as they are.
     */
    fun setPendingAction(playerId: String, action: SocialAction, status: SocialPlayerLoadingResult) {
        friendsByPlayer.update { existingMap ->
            val updated = existingMap.toMutableMap()

            val playerMap = updated.getOrDefault(
                playerId,
                persistentMapOf()
            ).toMutableMap()

            playerMap[action] = status

            updated[playerId] = playerMap.toImmutableMap()
            updated.toImmutableMap()
        }
    }

    /**
     * Success with updateFriendState stores LoadedState(result.data). Otherwise the entry is
     * removed when clearAction is set, and a dialog appears only if an error exists and
     * showErrorOnFailure is set; so a success with updateFriendState=false just removes the entry.
     */
    fun launchAction(
        playerId: String,
        action: SocialAction,
        block: suspend (String) -> NetflixResult<SocialOperationResult>,
        showErrorOnFailure: Boolean = true,
        updateFriendState : Boolean = true,
        clearAction : Boolean = true
    ) {
        // Set before the coroutine starts, so the row shows pending immediately.
        setPendingAction(playerId, action, PendingState)
        viewModelScope.launch {
            val result = block(playerId)
            val error = result.error
            if (error == null && updateFriendState) {
                setPendingAction(playerId, action, LoadedState(result.data))
            } else {
                if (clearAction) {
                    clearPendingAction(playerId, action)
                }
                if (error != null && showErrorOnFailure) {
                    showErrorDialog(
                        ErrorDialogState(
                            showOverlayErrorDialog = true,
                            errorCodeToDisplay = error.code,
                            uiEventOnClose = null
                        )
                    )
                }
            }
        }
    }

    fun loadPlayer(playerId: String) {
        // Stops any earlier load so its observer cannot overwrite the new player's state.
        loadJob?.cancel()

        playerState.value = PendingState

        val newJob = viewModelScope.launch {
            // Load the player, then keep observing its updates
            val result = socialRepo.acceptFriend(playerId)
            val player = result.data
            // Null data with a null error leaves playerState at PendingState and shows no dialog.
            if (player != null) {
                playerState.value = LoadedState(player)

                // collect suspends while the flow is active, so this job lives until cancelled;
                // null emissions are skipped and keep the last loaded player.
                socialRepo.observePlayer(playerId).collect { players ->
                    if(players!=null)
                    playerState.value = LoadedState(players)
                }
            } else if(result.error!=null) {
                // Closing this dialog sends SocialsPlayerBottomSheetDismissEvent(true), which the
                // handler routes to onPlayerLoadDone.
                showErrorDialog(
                    ErrorDialogState(
                        showOverlayErrorDialog = true,
                        errorCodeToDisplay = result.error!!.code,
                        uiEventOnClose = SocialsPlayerBottomSheetDismissEvent(true)
                    )
                )
            }
        }
        // Stored only after launch returns, ready for the next cancel.
        loadJob = newJob
    }
}
