package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.text.TextComposables
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import typography.TextStyles

/**
 * The page's sections in a column over a vertical gradient of [gradientColor]: each section's
 * label, then its entities, whose impressions and clicks go to [eventHandler]. Reaching the end of
 * a section that has more entities, or of a page that has more sections, asks for them.
 */
@Composable
fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    gradientColor: List<Color> = emptyList(),
) {
    val background = if (gradientColor.size >= 2) Modifier.background(Brush.verticalGradient(gradientColor)) else Modifier
    Box(modifier.then(background)) {
        val page = state.data
        if (page == null) {
            if (state.pageLoadingState == LoadingState.LOADING) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            return@Box
        }
        val context = LocalContext.current
        LazyColumn(Modifier.fillMaxSize(), contentPadding = contentPadding) {
            page.sections.forEach { section ->
                sectionLabel(section)?.let { label ->
                    item { TextComposables.Text(label, Modifier.padding(8.dp), Token.Color.SectionTitle, TextStyles.Title) }
                }
                if (section is ServerElementSectionData.ListSectionData) {
                    val entities = section.entities.filterIsInstance<ServerElementEntityData>()
                    items(entities) { entity ->
                        LaunchedEffect(entity) { eventHandler.handleEvent(Event.EntityImpression(entity)) }
                        EntityRow(entity) { eventHandler.handleEvent(Event.EntityClicked(entity, context)) }
                    }
                    if (section.nextCursor != null) {
                        item { LaunchedEffect(section) { eventHandler.handleEvent(Event.FetchMoreGamesForSection(section)) } }
                    }
                }
            }
            if (page.page.pageInfo?.cursorInfo?.cursor != null) {
                item { LaunchedEffect(page) { eventHandler.handleEvent(Event.FetchMoreSection(page)) } }
            }
        }
    }
}

/** The label that the page gave a section, if any. */
private fun sectionLabel(section: ServerElementSectionData): String? = when (section) {
    is ServerElementSectionData.EtaRefSectionData -> section.label
    is ServerElementSectionData.IotaRefSectionData -> section.label
    is ServerElementSectionData.DetailRefSectionData -> section.label
    is ServerElementSectionData.TypedSectionData -> section.typeName
    else -> null
}

/** One entity: an app icon shows its game's title; a video or title, a solid placeholder for its art. */
@Composable
private fun EntityRow(entity: ServerElementEntityData, onClick: () -> Unit) {
    val modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp)
    val title = (entity as? ServerElementEntityData.AppIconEntityData)?.entity?.clickAction?.target?.game?.title
    if (title != null) {
        TextComposables.Text(title, modifier, Token.Color.MenuItemForeground, TextStyles.MenuLabel)
    } else {
        Box(modifier.height(96.dp).background(Color.DarkGray))
    }
}
