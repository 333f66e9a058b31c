package tracking

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

/** Calls [onImpression] with [key] once the item is first laid out on screen with a size. */
fun Modifier.trackImpression(key: Any, tracker: AnimationSpecs, onImpression: (Any) -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        if (coordinates.isAttached && coordinates.size.width > 0 && tracker.markSeen(key)) onImpression(key)
    }
