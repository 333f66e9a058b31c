/*
 * Dismissal event for the block confirmation sheet, carrying an optional follow-up event; its
 * companion XOR-decodes strings against one key table that is built on first use and then shared.
 */
package app.ui.events

data class BlockConfirmationDismissEvent(
  val endOfFlow: Boolean,
  val uiEventAfterDismiss: ActionUiEvent? = null,
) : ActionUiEvent {

  override fun toString(): String =
    "OnBlockConfirmationBottomSheetDismiss(endOfFlow=$endOfFlow, uiEventAfterDismiss=$uiEventAfterDismiss)"

  companion object {
    @JvmField
    var xorKeyTable: CharArray? = null

    // Builds the shared key table on first use, then XORs each char of s with it.
    @JvmStatic
    fun xorDecode(s: String): String {
      val xorKeyTable = xorKeyTable
        ?: run {
          // (1 shl 15) - 1 gives 32767 entries, so longer inputs would index past the table.
          val keySize = (1 shl Short.SIZE_BITS.minus(1)) - 1
          CharArray(keySize).also { xorKeyTable = it }.apply {
            var t = 3
            for (i in 0 until keySize) {
              // Keeps t in 0..62: from t = 3, index 0 gives (3 + 3 + 66) % 63 = 9, and index 1
              // gives (9 + 8 + 66) % 63 = 20.
              t = (t + bitFiddle(t, i) + 66) % 63
              this[i] = t.toChar()
            }
          }
        }

      val result = CharArray(s.length)
      val value = s.toCharArray()

      for (i in s.indices) {
        result[i] += value[i].code xor xorKeyTable[i].code
      }

      return String(result)
    }
  }
}

@Suppress("NOTHING_TO_INLINE")
private inline fun bitFiddle(a: Int, b: Int): Int {
  return a xor b
}
