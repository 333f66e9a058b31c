/*
 * Turns a page's data into rows of a lazy list. The page data is a list of sections plus access
 * metadata. Each Render overload builds a LazyColumn, calls resolvePageState inside it so that
 * every section adds its own items, and appends one page-level element when the result is
 * LoadedResult. It then hands the same list state to TrackListState. The companion holds a lazily
 * built key table and an XOR routine that is independent of rendering.
 */
package ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ApiContext
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import pages.PageContent
import elements.ComponentFactory
import elements.ElementRenderer
import renderers.SectionContentRendererImpl
import sections.EmptyResult
import sections.LoadedResult
import sections.PageSection
import sections.SectionContentRenderer
import sections.SectionRenderer
import sections.SectionResult

// Renders a page as a lazy column of its sections.
class PageSectionRenderer : SectionRenderer {

    /**
     * The incoming section data must really be a PageContent. Otherwise the cast on the return
     * line throws ClassCastException.
     */
    override fun addItems(
        sectionContentRenderer: SectionContentRendererImpl,
        apiContext: ApiContext,
        sectionData: ServerElementSectionData,
        lazyListScope: LazyListScope,
        modifier: Modifier.Companion
    ): SectionResult {
        return resolvePageState(sectionContentRenderer, apiContext, sectionData as PageContent, lazyListScope, modifier)
    }

    // Adds the items of every section; LoadedResult means the extra page item has to be shown.
    fun resolvePageState(
        sectionContentRenderer: SectionContentRenderer,
        apiContext: ApiContext,
        sectionData: PageContent,
        lazyListScope: LazyListScope,
        modifier: Modifier.Companion
    ): SectionResult {
        // The when admits only ServerElementPageData.PageData, so pageData is typed as that class
        // and exposes sections and metadata.
        val pageData = when (sectionData) {
            is ServerElementPageData.PageData -> sectionData
        }
        // Sections are added in list order. The first section that returns LoadedResult ends the
        // loop, so later sections add no items and the access check is skipped.
        for (sectionDataItem in pageData.sections) {
            val result = (sectionContentRenderer as SectionContentRendererImpl).addSectionItems(apiContext, lazyListScope, sectionDataItem)
            if (result == LoadedResult) {
                return LoadedResult
            }
        }
        // A missing accessInfo or a missing policy both end in EmptyResult.
        val accessInfo = pageData.metadata.accessInfo
        return accessInfo?.let { info ->
            val policy = info.policy
            policy?.let {
                // Only a restricted policy viewed without apiContext.hasAccess yields
                // LoadedResult. For example, isRestricted true with hasAccess false gives
                // LoadedResult, and every other combination gives EmptyResult.
                if (it.isRestricted) {
                    if (apiContext.hasAccess) {
                        EmptyResult
                    } else {
                        LoadedResult
                    }
                } else {
                    EmptyResult
                }
            } ?: EmptyResult
        } ?: EmptyResult
    }

    @Composable
    override fun Render(
        sectionContentRenderer: SectionContentRenderer,
        apiContext: ApiContext,
        pageSection: PageSection,
        modifier: Modifier
    ) {
        Render(sectionContentRenderer, apiContext, pageSection as PageContent, modifier)
    }

    @Composable
    fun Render(
        sectionContentRenderer: SectionContentRenderer,
        apiContext: ApiContext,
        pageSection: PageContent,
        modifier: Modifier
    ) {
        // The state is remembered across recompositions and is later passed to TrackListState, so
        // tracking sees the scroll position of this column.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = listState
        ) {
            // resolvePageState runs inside the LazyListScope and gets the bare Modifier, not the
            // caller's modifier.
            if (resolvePageState(sectionContentRenderer, apiContext, pageSection, this, Modifier) == LoadedResult) {
                item {
                    (ComponentFactory.getInstance() as ElementRenderer).Render(pageSection, Modifier)
                }
            }
        }
        (sectionContentRenderer as SectionContentRendererImpl).TrackListState(apiContext, pageSection, listState)
    }

    /**
     * Same flow as the overload above, but paddingValues is applied as content padding.
     */
    @Composable
    fun Render(
        sectionContentRenderer: SectionContentRenderer,
        apiContext: ApiContext,
        pageSection: PageContent,
        paddingValues: PaddingValues,
        modifier: Modifier
    ) {
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = listState,
            contentPadding = paddingValues
        ) {
            if (resolvePageState(sectionContentRenderer, apiContext, pageSection, this, Modifier) == LoadedResult) {
                item {
                    (ComponentFactory.getInstance() as ElementRenderer).Render(pageSection, Modifier)
                }
            }
        }
        (sectionContentRenderer as SectionContentRendererImpl).TrackListState(apiContext, pageSection, listState)
    }

    companion object {
        // XOR key table for decode, built on first use
        @JvmField
        var keyTable: CharArray? = null

        @JvmStatic
        fun decode(s: String): String {
            // The table has Short.MAX_VALUE entries. It is built on the first call, stored in
            // keyTable and reused afterwards, and a table already assigned to keyTable is used as
            // is.
            val keys = keyTable ?: CharArray(Short.MAX_VALUE.toInt()).also { k ->
                keyTable = k
                var rolling = 3
                for (i in k.indices) {
                    // rolling is never negative and is taken modulo 63, so every key lies in
                    // 0..62.
                    rolling = (rolling + (rolling xor i) + 109) % 63
                    k[i] = rolling.toChar()
                }
            }
            val result = CharArray(s.length)
            val source = s.toCharArray()
            // Each input index reads keys[i], so the input may be at most as long as the table.
            for (i in s.indices) {
                // XOR with the same key is its own inverse, so applying decode to its own output
                // returns the original string.
                result[i] = (source[i].code xor keys[i].code).toChar()
            }
            return String(result)
        }
    }
}
