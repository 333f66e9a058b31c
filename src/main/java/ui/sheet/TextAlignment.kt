package ui.sheet

enum class TextAlignment {
    // 先頭揃え
    Start,
    // 中央揃え
    Center,
}
