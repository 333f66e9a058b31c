/*
 * Pairs an emoji with the description text for one block education card.
 */
package app.report

import menu.Emoji

data class BlockEducationCardData(
    val emoji: Emoji,
    val description: String,
)
