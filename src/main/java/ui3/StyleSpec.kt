package ui3

/** How a tab button is drawn: Border outlines it when it is not selected. */
enum class StyleSpec {
    Border
}
