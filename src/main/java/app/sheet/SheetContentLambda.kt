/*
 * Holds a generated character key table and a routine that XORs strings against it, plus the
 * dismiss path used by the report dialog: hideSheetThen passes the sheet state and scope to
 * ActionLoadingSheet.hideSheetThen, along with a block that sends a ReportConfirmationDismissEvent
 * to the UI event handler.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

import androidx.compose.material3.SheetState
import app.ui.events.ActionUiEvent
import app.ui.events.ReportConfirmationDismissEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda for hiding the social sheet clicks and then dispatching ui events
 */
internal object SheetContentLambda {

    /**
     * Built once on first access. It has Short.MAX_VALUE entries, and each entry is derived from
     * the previous entry and its index. The final modulo keeps every entry in 0..62.
     */
    val keyTable: CharArray by lazy {
        val key = CharArray(Short.MAX_VALUE.toInt())

        var currentChar = 3

        for (i in 0 until Short.MAX_VALUE.toInt()) {
            currentChar = (currentChar + (currentChar xor i) + 14) % 63
            key[i] = currentChar.toChar()
        }

        key
    }

    // XORs each char with the generated key table
    fun decryptString(encrypted: String): String {

        val result = CharArray(encrypted.length)
        val chars = encrypted.toCharArray()

        for (i in encrypted.indices) {
            // Position i always uses keyTable[i], so a given string position pairs with the same
            // table entry on every call.
            result[i] = (chars[i].code xor keyTable[i].code).toChar()
        }

        return String(result)
    }

    fun hideSheetThen(
        sheetState: SheetState,
        coroutineScope: CoroutineScope,
        uiEventHandler: UiEventHandler,
        endOfFlowAfterDismiss: Boolean,
        socialsListUiEvent: ActionUiEvent?,
    ) {
        ActionLoadingSheet.hideSheetThen(
            bottomSheetState = sheetState,
            coroutineScope = coroutineScope
        ) {
            dispatchSocialEvent(
                uiEventHandler = uiEventHandler,
                endOfFlowAfterDismiss = endOfFlowAfterDismiss,
                socialsListUiEvent = socialsListUiEvent
            )
        }
    }

    /**
     * The endOfFlowAfterDismiss flag and the optional list event go into the dismiss event
     * unchanged.
     */
    private fun dispatchSocialEvent(
        uiEventHandler: UiEventHandler,
        endOfFlowAfterDismiss: Boolean,
        socialsListUiEvent: ActionUiEvent?,
    ){
        uiEventHandler.onUiEvent(
            uiEvent = ReportConfirmationDismissEvent(
                endOfFlowAfterDismiss,
                socialsListUiEvent,
            ),
        )
    }
}
