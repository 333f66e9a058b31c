package card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.social.card.SocialPlayerCard
import app.social.loading.LoadedState
import app.social.loading.PendingState
import app.social.loading.SocialPlayerLoadingResult
import app.social2.SocialPlayer
import app.ui.buttons.ButtonComponent
import app.ui.events.SearchByHandleClickEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * The find-friends card: a handle field whose search goes to [eventHandler] as a
 * SearchByHandleClickEvent. The search is disabled while one is pending; a found player shows
 * under the field.
 */
@Composable
fun FriendCard(eventHandler: UiEventHandler, modifier: Modifier = Modifier, searchState: SocialPlayerLoadingResult) {
    var handle by remember { mutableStateOf("") }
    Column(modifier = modifier) {
        OutlinedTextField(
            value = handle,
            onValueChange = { handle = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        ButtonComponent(
            onClick = { eventHandler.onUiEvent(SearchByHandleClickEvent(handle.trim())) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            text = "Search",
            enabled = handle.isNotBlank() && searchState !is PendingState,
        )
        val found = (searchState as? LoadedState)?.value as? SocialPlayer
        if (found != null) {
            SocialPlayerCard(found, Modifier.fillMaxWidth().padding(top = 8.dp))
        }
    }
}
