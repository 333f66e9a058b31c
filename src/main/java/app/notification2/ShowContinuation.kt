/*
 * Caches one 32767-entry key table in Once, built by the first call that finds it null and reused
 * by every later decryptString call.
 */
package app.notification2

internal object ShowContinuation {
    var Once: CharArray? = null

    // Decodes a string by XOR-ing each char with a lazily generated key table.
    fun decryptString(encrypted: String): String {
        var encryptionTable = Once

        if (encryptionTable == null) {
            encryptionTable = CharArray(32767)
            var seed = 3

            for (idx in 0..32766) {
                // mod 63 keeps every key char in 0..62, and each entry depends on the previous
                // seed and its index.
                seed = (seed xor idx).plus(seed).plus(118).mod(63)
                encryptionTable?.set(idx, seed.toChar())
            }

            Once = encryptionTable!!
        }

        val decryptedChars = CharArray(encrypted.length)
        val input = (encrypted as String).toCharArray()
        var idx = 0

        // Inputs longer than 32767 chars run past the table and throw.
        while (idx < encrypted.length) {
            decryptedChars[idx] =
                decryptedChars[idx].plus((input[idx].toInt().xor(encryptionTable!![idx].toInt())))
            ++idx
        }

        return String(decryptedChars)
    }
}
