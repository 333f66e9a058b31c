@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Shows the sheet again (a dismiss request that is not allowed to close it). */
internal class ShowSheetCoroutine(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
