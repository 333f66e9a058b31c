// Stand-in for the server-driven page library's page model: a page's info and its sections, in order.
package com.netflix.depp.impl.pinot.model

import app.ngp.util.SectionMapper
import fragments.PinotSectionListPage

object ServerElementPageData {
    data class PageData(val page: PinotSectionListPage.Page, val sections: List<ServerElementSectionData>) {
        /** The page's first sections. */
        constructor(fragment: PinotSectionListPage) :
            this(fragment.page, SectionMapper.toSections(fragment).filterIsInstance<ServerElementSectionData>())

        /** The page's next sections after those of [previous], numbered on from them. */
        constructor(fragment: PinotSectionListPage, previous: PageData?) : this(
            fragment.page,
            previous?.sections.orEmpty() +
                SectionMapper.toSectionsWithOffset(fragment, previous?.sections?.size ?: 0)
                    .filterIsInstance<ServerElementSectionData>()
        )
    }
}
