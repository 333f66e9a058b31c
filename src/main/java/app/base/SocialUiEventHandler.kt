/*
 * Routes UI events for a BaseSocialViewModel: each ActionUiEvent subtype becomes a call on the
 * view model, and every other event goes to its baseUiEventHandler. Network actions go through
 * launchAction with an action object or lambda built for the player id, so their loading state
 * lands in the per-player action map. Handler events for the block and report sheets fill
 * incomingState or outgoingState with the given player and start a job that keeps it updated from
 * observePlayer. The matching dismiss events cancel that job through the view model's done
 * callbacks.
 */
package app.base

import androidx.lifecycle.viewModelScope
import app.social.loading.LoadedState
import app.social.loading.PendingState
import app.social.db.SocialAction
import app.ui.events.ActionUiEvent
import app.ui.events.AddFriendsClickEvent
import app.ui.events.BlockConfirmationDismissEvent
import app.ui.events.BlockHandler
import app.ui.events.BlockPlayerConfirmedEvent
import app.ui.events.IncomingInviteAcceptEvent
import app.ui.events.IncomingInviteDeclineEvent
import app.ui.events.PlayerRowClickEvent
import app.ui.events.RemoveFriendClickEvent
import app.ui.events.ReportConfirmationDismissEvent
import app.ui.events.ReportHandler
import app.ui.events.ReportPlayerEvent
import base.OnFindFriends
import app.ui.events.ResetPlayerActionStateEvent
import app.ui.events.SendInviteClickEvent
import app.ui.events.SocialsPlayerBottomSheetDismissEvent
import app.ui.events.UnblockPlayerClickEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.launch

class SocialUiEventHandler(private val viewModel: BaseSocialViewModel): UiEventHandler {

    companion object {
        private const val TAG = "SocialListViewModel"
    }
    override fun onUiEvent(uiEvent: UiEvent) {

        // The when has no else branch, so an ActionUiEvent that matches none of the cases below
        // does nothing.
        if (uiEvent is ActionUiEvent) {
            when (uiEvent) {
                is IncomingInviteAcceptEvent -> {
                    Log.a(TAG, "acceptIncomingInvite: ${uiEvent.playerId}")
                    // Default flags apply: success stores LoadedState in the action map, failure
                    // removes the entry and shows an error dialog.
                    viewModel.launchAction(uiEvent.playerId, SocialAction.ACCEPT_INVITE,AcceptInviteAction(viewModel,uiEvent.playerId))
                }
                is IncomingInviteDeclineEvent -> {
                    Log.a(TAG, "declineIncomingInvite: ${uiEvent.playerId}")
                    viewModel.launchAction(uiEvent.playerId, SocialAction.DECLINE_INVITE,DeclineInviteAction(viewModel,uiEvent.playerId))
                }
                // Matched by equality rather than by type; it posts OnFindFriends to
                // achievementState and leaves the action map alone.
                AddFriendsClickEvent -> {
                    viewModel.achievementState.postValue(OnFindFriends)
                }
                is SendInviteClickEvent -> {
                    Log.a(TAG, "sendFriendInvite: ${uiEvent.playerId}")
                    viewModel.launchAction(uiEvent.playerId, SocialAction.INVITE,SendInviteAction(viewModel,uiEvent.playerId))
                }
                is RemoveFriendClickEvent -> {
                    Log.a(TAG, "removeFriend: ${uiEvent.playerId}")
                    viewModel.launchAction(uiEvent.playerId, SocialAction.REMOVE_FRIEND,RemoveFriendAction(viewModel,uiEvent.playerId))
                }
                is PlayerRowClickEvent -> {
                    // Starts a fresh load that replaces any previous one.
                    viewModel.loadPlayer(uiEvent.playerId)
                }
                is SocialsPlayerBottomSheetDismissEvent -> {
                    // endOfFlow is passed on as the flag that SocialListViewModel checks before
                    // emitting a dismiss.
                    viewModel.onPlayerLoadDone(uiEvent.endOfFlow)
                }
                is ResetPlayerActionStateEvent -> {
                    // Removes one action entry so the row leaves its pending or loaded state.
                    viewModel.clearPendingAction(uiEvent.playerId, uiEvent.socialAction)
                }
                is BlockHandler -> {
                    val target = uiEvent.socialPlayer
                    // Cancelling first keeps a single writer on incomingState; the passed player
                    // shows at once and is then replaced by each non-null update from the
                    // repository.
                    viewModel.incomingJob?.cancel()
                    viewModel.incomingState.value = LoadedState(target)
                    viewModel.incomingJob = viewModel.viewModelScope.launch {
                        viewModel.socialRepo.observePlayer(target.playerId).collect { player ->
                            if (player != null) {
                                viewModel.incomingState.value = LoadedState(player)
                            }
                        }
                    }
                }
                is BlockPlayerConfirmedEvent -> {
                    Log.a(TAG, "blockPlayer: ${uiEvent.playerId}")
                    // With updateFriendState=false, a successful block removes the action entry
                    // instead of storing a loaded result; a failure still shows the dialog.
                    viewModel.launchAction(uiEvent.playerId, SocialAction.BLOCK,BlockPlayerAction(viewModel,uiEvent.playerId),updateFriendState = false)
                }
                is BlockConfirmationDismissEvent -> {
                    // Cancels the incoming observer and resets that slot, then forwards any
                    // follow-up event.
                    viewModel.onIncomingActionDone(uiEvent.endOfFlow,uiEvent.uiEventAfterDismiss)
                }
                is UnblockPlayerClickEvent -> {
                    Log.a(TAG, "unblockPlayer: ${uiEvent.playerId}")
                    viewModel.launchAction(uiEvent.playerId, SocialAction.UNBLOCK,{viewModel.socialRepo.reportPlayer(uiEvent.playerId)})
                }
                is ReportHandler -> {
                    val target = uiEvent.socialPlayer
                    // Same pattern as the block handler, but for the outgoing job and state.
                    viewModel.outgoingJob?.cancel()
                    viewModel.outgoingState.value = LoadedState(target)
                    viewModel.outgoingJob = viewModel.viewModelScope.launch {
                        viewModel.socialRepo.observePlayer(target.playerId).collect { player ->
                            if (player != null) {
                                viewModel.outgoingState.value = LoadedState(player)
                            }
                        }
                    }
                }
                is ReportPlayerEvent -> {
                    // The REPORT entry is stored under badge.title, so clearing it later needs
                    // that same string.
                    val playerId = uiEvent.badge.title
                    viewModel.setPendingAction(playerId,SocialAction.REPORT,PendingState)

                    // Not routed through launchAction, so the result is not checked and no error
                    // dialog appears; finally removes the pending entry on success, exception or
                    // cancellation.
                    viewModel.viewModelScope.launch {
                        try {
                            viewModel.socialRepo.reportPlayer(playerId)
                        } finally {
                            // Clear the pending report state
                            viewModel.clearPendingAction(playerId, SocialAction.REPORT)
                        }
                    }
                }
                is ReportConfirmationDismissEvent -> {
                    // Cancels the outgoing observer through onBlockActionDone, then forwards any
                    // follow-up event.
                    viewModel.onBlockActionDone(uiEvent.endOfFlow,uiEvent.uiEventAfterDismiss)
                }
            }
        } else {
            viewModel.baseUiEventHandler.onUiEvent(uiEvent)
        }
    }
}
