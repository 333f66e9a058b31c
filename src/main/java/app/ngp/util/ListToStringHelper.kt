package app.ngp.util

/** Finishes a data class's text: appends the list's items, then the closing character. */
object ListToStringHelper {
    @JvmStatic
    fun appendListAndClose(sb: StringBuilder, list: List<*>?, close: Char): String =
        sb.append(list).append(close).toString()

    @JvmStatic
    fun appendList(sb: StringBuilder, list: List<*>?, close: Char): String = appendListAndClose(sb, list, close)

    @JvmStatic
    fun appendListToString(sb: StringBuilder, list: List<*>?, close: Char): String = appendListAndClose(sb, list, close)
}
