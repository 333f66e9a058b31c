package textutil

/** Appends the flag and the closing character, and returns the text. */
object BooleanAppendUtil {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Boolean, close: Char): String =
        builder.append(value).append(close).toString()
}
