package app.ui.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult

/** Shared logic for handling tap detection on annotated text elements. */
internal object TapAnnotationHandler {

    /**
     * Detects taps and routes them to the annotation under the tapped text offset.
     */
    suspend fun PointerInputScope.handleTapAnnotations(
        layoutState: MutableState<TextLayoutResult?>,
        annotations: List<Pair<IntRange, String>>,
        onTap: (String) -> Unit,
    ) {
        // detectTapGestures keeps suspending and handling gestures until this pointer input block
        // is cancelled, so the call does not return after one tap.
        detectTapGestures(
            onTap = { pos ->
                handleTap(layoutState, annotations, onTap, pos)
            },
        )
    }

    /** Handles a tap at a specific position by checking if it hits any annotation. */
    private fun handleTap(
        layoutState: MutableState<TextLayoutResult?>,
        annotations: List<Pair<IntRange, String>>,
        onTap: (String) -> Unit,
        pos: Offset,
    ) {
        // Taps that land before the first layout result is stored are dropped.
        layoutState.value?.let { layout ->
            val offset = layout.getOffsetForPosition(pos)
            // IntRange is inclusive, so 0..4 matches offsets 0 to 4. When ranges overlap, the
            // earliest pair in the list wins.
            annotations.firstOrNull { offset in it.first }?.let { onTap(it.second) }
        }
    }
}
