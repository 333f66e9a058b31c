package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/** Text with `**bold**` runs marked up: the markers are dropped and the runs between them set bold. */
fun MarkdownText(text: String): AnnotatedString = buildAnnotatedString {
    val parts = text.split("**")
    parts.forEachIndexed { index, part ->
        // Odd parts sit between a pair of markers; a last unpaired marker leaves its tail plain.
        if (index % 2 == 1 && index < parts.lastIndex) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(part) }
        } else {
            if (index % 2 == 1) append("**")
            append(part)
        }
    }
}
