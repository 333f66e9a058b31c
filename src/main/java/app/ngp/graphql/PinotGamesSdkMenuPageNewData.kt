package app.ngp.graphql

import com.apollographql.apollo3.api.Query
import fragments.PinotSectionListPage

/**
 * The games SDK menu page query's data: the page (its sections, as the section list page
 * fragment) and the games' logos. Either may be null.
 */
data class PinotGamesSdkMenuPageNewData(
  val page: Page?,
  val logos: List<Logo>?,
) : Query.Data {
  data class Page(val fragment: PinotSectionListPage?)

  data class Logo(val image: Image?)

  data class Image(val url: String?)
}
