/*
 * Handles a slot-delete request for its owning operation. It logs the request, deletes slots
 * through the client provider, then returns the owner's result. An exception thrown by the owner
 * becomes a logged error status and an error response. A companion helper XORs strings against a
 * character table it builds once.
 */
package cloudsave

import app.cloudsave.ConflictResult
import app.cloudsaverequests.CloudSaveEventLogger
import com.netflix.mediaclient.Log

internal class DeleteSlotAction(
    private val owner: DeleteSlotOperation
) {

    suspend fun invokeSuspend(): ConflictResult {

        Log.debug(
            "nf_zenvadex_OperationDeleteSlot",
            "${owner.callerGuid}, ${owner.requestSlotId}, ${owner.requestUuid}"
        )

        // This runs before the try block, so an exception thrown here is not caught by this
        // method.
        CloudSaveClientProvider.deleteSlots(
            owner.callerGuid,
            owner.database
        )

        return try {
            owner.run()
        } catch (e: Exception) {

            val errorStatus =
                CloudSaveClientProvider.statusFromException(e)

            // The client must also implement CloudSaveEventLogger, or this cast throws inside the
            // catch block.
            CloudSaveClientProvider.logException(
                e.message,
                errorStatus,
                (owner.cloudSaveClient as CloudSaveEventLogger).getSession(),
                e
            )

            owner.sendResponse(
                errorStatus,
                owner.requestSlotId
            )
        }
    }

    companion object {

        @JvmField
        var xorTable: CharArray? = null

        // XORs each character against a generated key table
        @JvmStatic
        fun decodeString(input: String): String {

            // The table is built on the first call and reused by every later call.
            if (xorTable == null) {

                val size = 32767
                xorTable = CharArray(size)

                var state = 3

                for (i in 0 until size) {
                    // The state starts below 63, so the sum stays positive and modulo 63 keeps
                    // each entry within 0..62.
                    state = (state + (state xor i) + 101) % 63
                    xorTable!![i] = state.toChar()
                }
            }

            val output = CharArray(input.length)
            val chars = input.toCharArray()

            val mask = xorTable!!

            // Input longer than 32767 characters indexes past the table and throws
            // ArrayIndexOutOfBoundsException.
            for (i in input.indices) {
                output[i] =
                    (chars[i].code xor mask[i].code).toChar() + output[i].code
            }

            return String(output)
        }
    }
}
