package app.ui.text

import androidx.compose.ui.semantics.AccessibilityAction

/** Shared utility for merging accessibility actions. */
internal object AccessibilityActionMerger {

    /**
     * Merges accessibility actions, preferring parent label/callback but falling back to child.
     * @param parentValue Parent action, may have null label/callback
     * @param childValue Child action to merge with
     * @return Merged action using the parent's label and callback where present, else the child's
     */
    fun merge(
        parentValue: AccessibilityAction<Function<Boolean>>?,
        childValue: AccessibilityAction<Function<Boolean>>,
    ) = AccessibilityAction(
            label = parentValue?.label ?: childValue.label,
            action = parentValue?.action ?: childValue.action,
        )
}
