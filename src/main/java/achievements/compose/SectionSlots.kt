package achievements.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The slots of list sections: an empty body under the header (the entities follow as their own items) and a spacer footer. */
internal object ErrorSlots {
    fun sectionSlot(): @Composable () -> Unit = {}

    fun footerContent(): @Composable LazyItemScope.() -> Unit = {
        with(SpacerItemContent.instance) { renderSpacer() }
    }
}

/** The slots of single-item sections: the header alone, the item being the section itself. */
internal object SingleItemSlots {
    fun sectionSlot(): @Composable () -> Unit = {}
}
