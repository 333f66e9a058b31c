package login

object FetchContinuation2 {

	@JvmField
	var table: CharArray? = null

	// Builds the key table on first use, then XORs each character of the input with it
	fun decode(input: String): String {
		if (table == null) {
			table = CharArray(32767)
			var h = 3
			for (l in 0..<table!!.size) {
				h = (h + (h xor l) + 12) % 63
				table!![l] = h.toChar()
			}
		}
		val localArrayOfChar1 = CharArray(input.length)
		val localArrayOfChar2 = input.toCharArray()
		for (l in input.indices) {
			localArrayOfChar1[l] = (localArrayOfChar1[l].code +
				(localArrayOfChar2[l].code xor table!![l].code)).toChar()
		}
		return String(localArrayOfChar1)
	}
}
