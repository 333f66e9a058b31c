/*
 * Builds Compose top bars that sit over other content on a transparent background.
 * CenteredTopAppBar wraps a Material 3 centered app bar. PagerTopBar and TopBarWithActions both
 * place a centered row inside AnimatedSurfaceContentFrame. That frame fades a black scrim between
 * 0 and 0.8 opacity as visible changes, and it reports the content height in pixels through
 * onHeightMeasured so a caller can offset what lies beneath. Each button gets the shared
 * uiEventHandler, and the file-level opt-in covers the experimental Material 3 app bar APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Face4
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

@Composable
fun CenteredTopAppBar(title: String?, uiEventHandler: UiEventHandler, modifier: Modifier = Modifier, navIconVisible: Boolean = false) {
  // The transparent container lets whatever is drawn behind the bar show through.
  val topAppBarColors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)

  CenterAlignedTopAppBar(
    modifier = modifier,
    colors = topAppBarColors,
    title = { title?.let { Text(it) } },
    navigationIcon = { ClearIconButton(Icons.Rounded.ArrowBack, uiEventHandler = uiEventHandler) },
    actions = {
      if (navIconVisible) {
        // The trailing action appears only when navIconVisible is true, while the back icon is
        // always shown.
        ClearIconButton(Icons.Rounded.SportsEsports, uiEventHandler = uiEventHandler)
      }
    },
  )
}

/**
 * This has the same scrim-and-measure layout as AnimatedSurfaceContentFrame, but onHeightMeasured
 * has no default here, so callers must pass it even when it is null.
 */
@Composable
fun AnimatedSurface(
  visible: Boolean,
  modifier: Modifier = Modifier,
  onHeightMeasured: ((Int) -> Unit)?,
  content: @Composable () -> Unit,
) {
  // The alpha animates toward 0.8 when visible and toward 0 otherwise, over 300 ms at a constant
  // rate, so 150 ms into a fade-in it is 0.4.
  val alpha by animateFloatAsState(if (visible) 0.8f else 0.0f, animationSpec = tween(300, easing = LinearEasing))

  Surface(
    // Black scrim whose opacity follows the animated alpha
    modifier = modifier.drawBehind { drawRect(color = Color.Black.copy(alpha)) },
    color = Color.Transparent,
  ) {
    // onSizeChanged fires after layout whenever the measured size changes and passes the height in
    // pixels. A null callback makes this a no-op.
    Box(modifier = Modifier.onSizeChanged { onHeightMeasured?.invoke(it.height) }, contentAlignment = Alignment.TopCenter) {
      content()
    }
  }
}

/**
 * With a null title, this shows three icon buttons bound to items[0], items[1] and items[2], so
 * items needs at least three elements or the indexing throws.
 */
@Composable
fun PagerTopBar(
  visible: Boolean,
  uiEventHandler: UiEventHandler,
  pagerState: PagerState,
  items: List<Any?>,
  modifier: Modifier = Modifier,
  title: String? = null,
  onHeightMeasured: (Int) -> Unit,
) = AnimatedSurfaceContentFrame(visible, modifier, onHeightMeasured) {
  @Composable
  fun IconButtonContent(icon: ImageVector, route: Any? = null) {
    ClearIconButton(
      modifier = Modifier.padding(8.dp),
      uiEventHandler = uiEventHandler,
      imageVector = icon,
      route = route,
      contentDescription = null,
      onClick = { it?.let { handlePredicate(items to pagerState, it) } },
    )
  }

  Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = CenterVertically, horizontalArrangement = Arrangement.Center) {
    if (title != null) {
      Text(title)
    } else {
      IconButtonContent(Icons.Rounded.LockOpen, items[0])
      IconButtonContent(Icons.Rounded.Search, items[1])
      IconButtonContent(Icons.Rounded.Face4, items[2])
    }
  }
}

/**
 * This uses the same frame as PagerTopBar, but without a title it shows a single search button
 * with no route, and height reporting is optional.
 */
@Composable
fun TopBarWithActions(
  visible: Boolean,
  uiEventHandler: UiEventHandler,
  modifier: Modifier = Modifier,
  title: String? = null,
  onHeightMeasured: ((Int) -> Unit)? = null,
) {
  AnimatedSurfaceContentFrame(visible, modifier, onHeightMeasured) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = CenterVertically, horizontalArrangement = Arrangement.Center) {
      if (title != null) {
        Text(title)
      } else {
        ClearIconButton(Icons.Rounded.Search, uiEventHandler = uiEventHandler, modifier = Modifier.padding(8.dp))
      }
    }
  }
}

@Composable fun AnimatedSurfaceContentFrame(
  visible: Boolean,
  modifier: Modifier = Modifier,
  onHeightMeasured: ((Int) -> Unit)?,
  content: @Composable () -> Unit,
) {
  val alpha by animateFloatAsState(targetValue = if (visible) 0.8f else 0.0f, animationSpec = tween(300, easing = LinearEasing))

  // The scrim is drawn behind the content, so the bar's icons and text stay fully opaque while
  // only the background fades.
  Surface(
    // Black scrim whose opacity follows the animated alpha
    modifier = modifier.drawBehind { drawRect(color = Color.Black.copy(alpha)) },
    color = Color.Transparent,
  ) {
    Box(Modifier.onSizeChanged { onHeightMeasured?.invoke(it.height) }, contentAlignment = Alignment.TopCenter) {
      content()
    }
  }
}
