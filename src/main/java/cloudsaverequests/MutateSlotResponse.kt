/*
 * Holds the result of a slot read or delete: status, slot id, request UUID, an optional snapshot
 * id, base64 data, timestamp and error description. Its companion adds an XOR helper backed by a
 * lazily built key table shared across calls.
 */
package cloudsaverequests

import app.cloudsave.OperationStatus

data class MutateSlotResponse(
    val responseStatus: OperationStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?
) {
    companion object {

        @JvmField
        var xorKeyTable: CharArray? = null

        // Builds the key table on first use, then XORs each character with it.
        @JvmStatic
        fun decryptString(input: String): String {
            if (xorKeyTable == null) {
                // The table is built once and reused, so later calls skip this loop.
                xorKeyTable = CharArray(32767)
                var i: Int = 3
                for (i2 in 0..32766) {
                    // Each entry depends on the previous entry and its index, and all values fall
                    // in 0..62. For example, the first step gives (3 + (3 xor 0) + 93) % 63 = 36.
                    i = (i + (i xor i2) + 93) % 63
                    xorKeyTable!![i2] = i.toChar()
                }
            }
            val charArray: CharArray = CharArray(input.length)
            val xorKeyTable = xorKeyTable as CharArray?
            val charArray2 = input.toString().toCharArray()
            for (i3 in charArray.indices) {
                // Character i3 is XORed with table entry i3, so inputs must be at most 32767
                // characters long.
                charArray[i3] = (charArray2[i3].code xor xorKeyTable!![i3].code).toChar()
            }
            return String(charArray)
        }
    }
}
