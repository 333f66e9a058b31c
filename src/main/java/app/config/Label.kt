package app.config

/**
 * Three fixed page labels; loadPageCoroutine logs each one's text and applies it.
 */
sealed class Label(val text: String) {
    object Primary : Label(
        decodeString("")
    )

    object Secondary : Label(
        decodeString("")
    )

    object Tertiary : Label(
        decodeString("")
    )
}
