/*
 * Supplies an empty slot body for a player: Content draws nothing and ignores both the scope and
 * the player.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.social2.SocialPlayer

object SocialPlayerSlotContent {
    @Composable
    @Suppress("UnusedReceiverParameter")
    fun Content(@Suppress("UNUSED_PARAMETER") scope: BoxWithConstraintsScope, @Suppress("UNUSED_PARAMETER") socialPlayer: SocialPlayer) {
    }
}
