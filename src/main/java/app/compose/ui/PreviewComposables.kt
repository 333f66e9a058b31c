/*
 * Holds four composable lambdas. The two box-scoped ones pass their receiver to the title and
 * footer drawers, and the two theme-taking ones pass their argument to the populated and empty
 * screen states.
 */
package app.compose.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

object PreviewComposables {
    /**
     * Because these are vals on an object, Content hands the same lambda instances to the layout
     * on every call.
     */
    val titleLambda: @Composable BoxWithConstraintsScope.() -> Unit = { TitlePreviewLambda.drawTitle(this) }
    val descriptionLambda: @Composable BoxWithConstraintsScope.() -> Unit = { DescriptionPreviewLambda.drawDescription(this) }
    val populatedThemeLambda: @Composable (Theme) -> Unit = { PopulatedThemePreviewLambda.drawPopulatedTheme(it) }
    val emptyThemeLambda: @Composable (Theme) -> Unit = { EmptyThemePreviewLambda.drawEmptyTheme(it) }
}
