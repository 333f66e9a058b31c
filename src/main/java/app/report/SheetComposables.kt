/*
 * Keeps two reassignable sheet-content lambdas, a report preview and a loading indicator, which
 * default to the BaseSheetContentLambda and LoadingIndicatorLambda bodies.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object SheetComposables {
    /**
     * Because these are var, reassigning one changes what the provider functions below return on
     * their next call.
     */
    var reportPreviewContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        with(BaseSheetContentLambda) { invoke() }
    }

    var loadingContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        with(LoadingIndicatorLambda) { invoke() }
    }

    fun ProvideReportPreviewContent(): @Composable BoxWithConstraintsScope.() -> Unit {
        return reportPreviewContent
    }

    /**
     * Returns loadingContent, the loading indicator body.
     */
    fun RemoveFriendError(): @Composable BoxWithConstraintsScope.() -> Unit {
        return loadingContent
    }
}
