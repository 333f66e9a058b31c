package text

/** Ends a toString() text: appends the last value and the closing character. */
object ToStringHelper {
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, closing: Char): String =
        builder.append(value).append(closing).toString()

    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, closing: Char): String = appendClosing(builder, value, closing)

    @JvmStatic
    fun wrap(builder: StringBuilder, value: Any?, closing: Char): String = appendClosing(builder, value, closing)

    @JvmStatic
    fun toStringWithMessage(builder: StringBuilder, value: Any?, closing: Char): String = appendClosing(builder, value, closing)

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, closing: Char): String = appendClosing(builder, value, closing)

    @JvmStatic
    fun appendValueAndClose(builder: StringBuilder, value: Any?, closing: Char): String = appendClosing(builder, value, closing)
}
