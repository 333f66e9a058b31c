/*
 * Holds a header's text and alignment with value equality, hashing and printing, plus a helper
 * that maps a string one char at a time through a key table.
 */
package ui.sheet

class SheetHeader(

    val text: String,

    /**
     * テキストの配置
     *
     */
    val textAlignment: TextAlignment
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SheetHeader)
            return false

        if (this.text != other.text)
            return false

        if (this.textAlignment != other.textAlignment)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textAlignment.hashCode()

        return result
    }

    override fun toString(): String {
        return "HawkinsSheetHeader(text=${this.text}, textAlignment=${this.textAlignment})"
    }

    companion object {
        // Key table, built on first use.
        @JvmField
        var decodeTalbe: CharArray? = null

        @JvmStatic
        fun unscramble(s: String) : String {
            // The table is built once, on the first call, with 0x7fff entries each below 0x3f, so
            // input longer than that runs past it.
            if (decodeTalbe == null) {
                decodeTalbe = CharArray(0x7fff)
                var key = 3
                for (i in 0 until 0x7fff) {
                    key = (key + (key xor i) + 27) % 0x3f
                    decodeTalbe!![i] = key.toChar()
                }
            }
            val dest = CharArray(s.length).also {
                for (i in it.indices) {
                    // Each slot starts as char 0, so it ends up as the input char XORed with the
                    // table entry at the same index.
                    it[i] = (it[i].code + (s[i].code xor decodeTalbe!![i].code)).toChar()
                }
            }
            return String(dest)
        }
    }

}
