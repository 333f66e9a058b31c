package util

/** Finishes a data class's text: appends the last value, then the closing character. */
object StringBuilderUtil {
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, close: Char): String = sb.append(value).append(close).toString()
}
