package section

import typography.TextStyles

/** Resolves a theme's text style name to the design system's text style. */
object ListSectionRenderer {
    @JvmStatic
    fun resolve(style: TextStyles.Style): TextStyles = when (style) {
        TextStyles.Style.BODY -> TextStyles.Body
        TextStyles.Style.CAPTION -> TextStyles.Caption
        TextStyles.Style.LABEL -> TextStyles.Label
        TextStyles.Style.TITLE -> TextStyles.Title
        TextStyles.Style.HEADING -> TextStyles.Heading
    }
}
