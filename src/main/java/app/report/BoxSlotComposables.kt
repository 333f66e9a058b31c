/*
 * Exposes slot lambdas for a constraints-scoped box, each forwarding its receiver scope to a
 * matching content object.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.social2.SocialPlayer

object BoxSlotComposables {
    val boxSlotContentA: @Composable BoxWithConstraintsScope.() -> Unit = {
        BoxSlotContentA.Content(this)
    }
    val boxSlotContentB: @Composable BoxWithConstraintsScope.() -> Unit = {
        BoxSlotContentB.Content(this)
    }
    val boxSlotContentC: @Composable BoxWithConstraintsScope.() -> Unit = {
        BoxSlotContentC.Content(this)
    }
    /**
     * The player comes in as the lambda's argument and is passed on together with the receiver
     * scope.
     */
    val socialPlayerSlotContent: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit = { socialPlayer ->
        SocialPlayerSlotContent.Content(this, socialPlayer)
    }
}
