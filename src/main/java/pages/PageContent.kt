package pages

import com.netflix.depp.impl.pinot.model.ServerElementPageData

/** A page of sections, as the page renderer names it. */
typealias PageContent = ServerElementPageData.PageData
