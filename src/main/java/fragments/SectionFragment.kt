package fragments

import com.apollographql.apollo3.api.Fragment

/**
 * A carousel section of games: its id, its header, the count of its games and a page of its game
 * edges. The accessors with parentheses are the forms that GameSectionMapper calls.
 */
data class SectionFragment(val sectionId: String, val meta: Meta?, val count: Count?, val items: Items?) : Fragment.Data {
  data class Meta(val details: Header?) { fun details(): Header? = details }

  data class Header(val localizedText: LocalizedText?, val title: String?, val subtitle: String?)

  data class LocalizedText(val value: Text?) { fun value(): Text? = value }

  data class Text(val text: String?) { fun text(): String? = text }

  data class Count(val total: Int?) { fun total(): Int? = total }

  data class Items(val edges: List<Edge>?, val totalCount: Int, val pageInfo: PageInfo?) {
    fun edges(): List<Edge>? = edges
    fun totalCount(): Int = totalCount
    fun pageInfo(): PageInfo? = pageInfo
  }

  data class PageInfo(val hasNextPage: Boolean, val endCursor: String?) {
    fun hasNextPage(): Boolean = hasNextPage
    fun endCursor(): String? = endCursor
  }

  data class Edge(val node: Node?) { fun node(): Node? = node }

  data class Node(val game: Game?) { fun game(): Game? = game }

  /** A game of the section: its reference, its content and who invited the player to it. */
  data class Game(val gameRef: GameRef, val meta: GameMeta?, val friendshipSender: String?)

  data class GameRef(val name: String, val details: GameDetails?) {
    fun name(): String = name
    fun details(): GameDetails? = details
  }

  data class GameDetails(val game: GameId?) { fun game(): GameId? = game }

  data class GameId(val id: Int)

  data class GameMeta(val content: Content?) { fun content(): Content? = content }

  data class Content(val name: String, val trackingId: String?) {
    fun name(): String = name
    fun trackingId(): String? = trackingId
  }
}
