/*
 * Turns an encoded string back into text by XOR with a shared character table. On its first call,
 * decrypt builds the table and stores it in the public cipherTable field. Later calls reuse the
 * table as long as that field stays non-null.
 */
package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

public class StringDecryptor private constructor() {
    public constructor(marker: DefaultConstructorMarker?) : this();

    companion object {
        @JvmField
        public var cipherTable: CharArray? = null;

        // Builds the key table on first use, then XORs each input character with it.
        @JvmStatic
        public fun decrypt(target: String): String {

            if (cipherTable == null) {
                // The table has Short.MAX_VALUE entries, which is 32767, and that is the longest
                // input whose every index has a table entry.
                val table = CharArray(size = Short.MAX_VALUE.toInt());
                cipherTable = table;
                var intermediate = 3;
                table.forEachIndexed { index, _ ->
                    intermediate += (intermediate xor index) + 40;
                    // The value is never negative and the modulo keeps it in 0..62. Each table
                    // entry therefore affects only the low six bits of a character.
                    intermediate %= 63;
                    table[index] = intermediate.toChar();
                }
            }

            val targetArray: CharArray = CharArray(size = target.length);
            val sourceArray: CharArray = target.toCharArray();
            for (index in targetArray.indices) {
                // targetArray starts as all zero chars, so adding the XOR result simply stores it.
                // Each output character is the input character at the same index XORed with the
                // table entry at that index.
                targetArray[index] = (targetArray[index] + (sourceArray[index].toInt() xor
                      cipherTable!![index].toInt())).toChar();
            }

            return String(chars = targetArray);
        }
    }
}
