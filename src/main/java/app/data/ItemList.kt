/*
 * Wraps a list of any element type so that equality, hashing and text output all depend only on
 * that list. A companion function maps a string character by character against a table that is
 * filled on first use.
 */
package app.data

import com.unity3d.player.UnityPlayerActivity
import app.ngp.util.ListToStringHelper

class ItemList(@JvmField val items: List<*>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ItemList can be equal. Element comparison uses the list's own equals.
        if (other !is ItemList) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, so equal wrappers always hash alike.
        return items.hashCode()
    }

    override fun toString(): String {
        // The prefix comes from adjustValue on a fixed string. ListToStringHelper then appends the
        // items, with ')' passed as the closing argument.
        val sb = StringBuilder(UnityPlayerActivity.adjustValue("2F1305080B1702081700042B08021502175A0D111904090E150C171D4D"))
        return ListToStringHelper.appendList(sb, items, ')')
    }

    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        // XORs each character with a lazily generated key table
        @JvmStatic
        fun xorDecode(input: String): String {
            if (xorKeyTable == null) {
                // The table holds 32767 entries, so any input longer than that throws an index
                // exception.
                xorKeyTable = CharArray(32767)
                var key = 3
                for (currentIndex in xorKeyTable!!.indices) {
                    // Each key depends on the previous key and the index, staying in 0..62.
                    // Starting from 3, the first entries are 32, 28 and 21.
                    key = (key + (key xor currentIndex) + 26) % 63
                    xorKeyTable!![currentIndex] = key.toChar()
                }
            }

            val result = CharArray(input.length)
            val inputCharArray = input.toCharArray()
            for (i in 0 until input.length) {
                // result[i] starts at 0, so each output character equals the input code XOR the
                // table entry at the same index.
                result[i] = (result[i].code + (inputCharArray[i].code xor xorKeyTable!![i].code)).toChar()
            }

            return String(result)
        }
    }
}
