// Stand-in for the server-driven page library's page model: a page's info and its sections, in order.
package com.netflix.depp.impl.pinot.model

import app.ngp.util.SectionMapper
import fragments.PinotSectionListPage
import sections.PageSection

object ServerElementPageData {
    data class PageData(
        val page: PinotSectionListPage.Page,
        val sections: List<ServerElementSectionData>,
        val metadata: Metadata = Metadata(null),
    ) : PageSection {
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

    /** The page's metadata: its access policy, where the page has one (the page query gives none). */
    data class Metadata(val accessInfo: AccessInfo?)

    data class AccessInfo(val policy: Policy?)

    /** A restricted page is locked for players without access. */
    data class Policy(val isRestricted: Boolean)
}
