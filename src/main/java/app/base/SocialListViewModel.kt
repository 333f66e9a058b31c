/*
 * Concrete social view model that reports social as always enabled and, after each done callback's
 * base cleanup, writes Unit to dismissEvents when the passed flag is true.
 */
package app.base

import app.ui.events.ActionUiEvent
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Social list ViewModel; emits a dismiss event when a finished flow is closed.
 */
class SocialListViewModel(
    socialRepo: SocialRepo) : BaseSocialViewModel(socialRepo =socialRepo
) {

    override suspend fun isSocialEnabled(): Boolean = true

    companion object

    /**
     * Once it holds Unit, a later dismiss writes an equal value that StateFlow does not re-emit,
     * so collectors see it again only after it is reset to null.
     */
    val dismissEvents = MutableStateFlow<Unit?>(null)

    override fun onIncomingActionDone(dismissEvent: Boolean, uiEventAfterDismiss: ActionUiEvent?) {
        super.onIncomingActionDone(dismissEvent, uiEventAfterDismiss)
        if (dismissEvent)  dismissEvents.value = Unit
    }

    override fun onBlockActionDone(skipFlow: Boolean, uiEventAfterDismiss: ActionUiEvent?) {
        super.onBlockActionDone(skipFlow, uiEventAfterDismiss)
        if (skipFlow)  dismissEvents.value = Unit
    }

    override fun onPlayerLoadDone(skipFlow: Boolean) {
        super.onPlayerLoadDone(skipFlow)
        if (skipFlow)  dismissEvents.value = Unit
    }
}
