package app.ngp.util

/** Ends a data class's string form: appends the last value and the closing character. */
object AppQoeConfigFormatter {
    @JvmStatic
    fun format(sb: StringBuilder, value: Any?, closing: Char): String = sb.append(value).append(closing).toString()
}
