package login

/** Where the login files keep their hidden strings: nothing is decoded, the argument comes back unchanged. */
object Strings {
    fun decode(s: String): String = s
}
