package fragments

import com.apollographql.apollo3.api.Fragment

/**
 * A server-driven page of sections: the page's title, the cursor of its next sections and its section entries, each with its id,
 * type name and details (the section type, its rank and the labels of the objects it refers to).
 * The accessors with parentheses are the forms that SectionMapper calls.
 */
data class PinotSectionListPage(val page: Page, val entries: Entries?) : Fragment.Data {
  data class Page(val pageInfo: PageInfo?)

  data class PageInfo(val title: String?, val cursorInfo: CursorInfo? = null) {
    fun title(): String? = title
  }

  /** Where the page's next sections start; null when there are no more. */
  data class CursorInfo(val cursor: String?)

  data class Entries(val items: List<Item>?) {
    fun items(): List<Item>? = items
  }

  data class Item(val info: Info) {
    fun info(): Info = info
  }

  data class Info(val id: String?, val typeName: String?, val typeRef: TypeRef?)

  data class TypeRef(val details: Details?) {
    fun details(): Details? = details
  }

  data class Details(
    val type: String?,
    val rank: Rank?,
    val objectRefEta: ObjectRef?,
    val objectRefIota: ObjectRef?,
    val detail: Detail?,
    val header: Header? = null
  ) {
    fun type(): String? = type
  }

  /** A single-item section's header: the game it shows, with its logo, and its buttons' labels. */
  data class Header(val content: HeaderContent?)

  data class HeaderContent(val game: HeaderGame?, val buttons: List<String>? = null)

  data class HeaderGame(val logo: Logo?)

  data class Logo(val url: String?)

  data class Rank(val value: Int?) {
    fun value(): Int? = value
  }

  data class ObjectRef(val ref: Ref?)

  data class Detail(val info: Ref?)

  data class Ref(val meta: Meta?) {
    fun meta(): Meta? = meta
  }

  data class Meta(val flags: Flags?)

  data class Flags(val label: String?, val locked: Boolean? = null) {
    fun label(): String? = label

    /** Whether the object's section is locked for players without access. */
    fun isLocked(): Boolean = locked == true
  }
}
