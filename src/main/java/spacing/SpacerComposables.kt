package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed gaps between composables. */
object SpacerComposables {
    /** A vertical gap of [height] dp. */
    @Composable
    fun Spacer(height: Int, modifier: Modifier = Modifier) = Spacer(modifier.height(height.dp))

    @Composable
    fun Gap(height: Int, modifier: Modifier = Modifier) = Spacer(modifier.height(height.dp))

    /** A horizontal gap of [width] dp. */
    @Composable
    fun spacerWidth(width: Int, modifier: Modifier = Modifier) = Spacer(modifier.width(width.dp))

    @Composable
    fun HorizontalGap(width: Dp, modifier: Modifier = Modifier) = Spacer(modifier.width(width))
}
