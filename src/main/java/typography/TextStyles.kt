package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The design system's text styles. */
class TextStyles private constructor(val name: String, val textStyle: TextStyle) {
    val resource: TextStyles get() = this

    override fun toString(): String = "TextStyles($name)"

    enum class Style { BODY, CAPTION, LABEL, TITLE, HEADING }

    object Variant {
        val CaptionTextStyle: TextStyles get() = TextStyles.CaptionTextStyle
    }

    companion object {
        private fun style(size: Int, line: Int, weight: FontWeight = FontWeight.Normal) =
            TextStyle(fontSize = size.sp, lineHeight = line.sp, fontWeight = weight)

        val Heading = TextStyles("Heading", style(24, 30, FontWeight.Bold))
        val HeadingTextStyle = Heading
        val Title = TextStyles("Title", style(18, 24, FontWeight.Bold))
        val Body = TextStyles("Body", style(16, 22))
        val BodyStyle = Body
        val BodyTextStyle = Body
        val DescriptionTextStyle = TextStyles("Description", style(14, 20))
        val Label = TextStyles("Label", style(14, 18, FontWeight.Medium))
        val LabelTextStyle = Label
        val MenuLabel = TextStyles("MenuLabel", style(16, 20, FontWeight.Medium))
        val MenuCount = TextStyles("MenuCount", style(14, 18, FontWeight.Bold))
        val Caption = TextStyles("Caption", style(12, 16))
        val CaptionTextStyle = Caption
    }
}
