package app.identity

/** Told the headers of each response, to keep the tokens they carry. */
interface TokenListener {
    fun storeTokens(headers: MutableMap<String?, MutableList<String?>?>?)
}
