package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * Every field is Optional.Present, so all four are always supplied, possibly as explicit nulls.
 */
data class SyntheticAllocationPayload(
  val appVersion: Optional.Present<String?>,
  val appVersionState: Optional.Present<String?>,
  val osVersion: Optional.Present<String?>,
  val sdkVersion: Optional.Present<String?>
) {
  /**
   * The table is built lazily, once, and shared by all calls.
   */
  companion object {
    /**
     * Key table used by [decryptString], built on first use.
     */
    @JvmField
    var xorKeyTable: CharArray? = null

    /**
     * Decodes an obfuscated string by XOR-ing each char with the key table at the same index.
     */
    @JvmStatic
    fun decryptString(encryptedString: String): String {
      // The table is built only on the first call. It is deterministic, so a rebuild yields
      // identical entries.
      if (xorKeyTable == null) {
        // The table has 0x7fff (32767) entries, so the input must be at most 32767 chars long or
        // indexing past the table throws.
        val xorKeyTable = CharArray(0x7fff)
        var xorKey = 3
        // Each key depends on the previous one, so the entries must be produced in index order
        // from the seed 3.
        for (i in 0 until 0x7fff) {
          // All operands are non-negative, so every key lies in 0..62 and only the low six bits of
          // a char are changed.
          xorKey = (xorKey + ((xorKey xor i) + 23)) % 63
          xorKeyTable[i] = xorKey.toChar()
        }
        // The shared field is assigned only after every entry is filled, so it is never seen
        // half-built.
        this.xorKeyTable = xorKeyTable
      }
      val chars = CharArray(encryptedString.length)
      val encodedChars = encryptedString.toCharArray()
      xorKeyTable.let {
        for(i in encryptedString.indices){
          // XOR is its own inverse, so the same key at the same index restores the char. An empty
          // input gives an empty string.
          chars[i] = chars[i] + (encodedChars[i].code xor it!![i].code)
        }
      }

      return String(chars)
    }
  }
}
