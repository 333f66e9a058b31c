package renderers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import render.ContentScope

/** The content scope that draws each entity of a section. */
interface SectionContentRenderer : ContentScope {
    @Composable
    fun render(apiContext: ApiContext, entity: ServerElementEntityData, modifier: Modifier)

    @Composable
    fun render(apiContext: ApiContext, entity: ServerElementEntityData) = render(apiContext, entity, Modifier)
}
