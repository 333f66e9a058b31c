package app.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/** A page of leaderboard entries: its page info and its edges, each holding one entry node. */
data class LeaderboardEntries(
  val pageInfo: PageInfo?,
  val edges: List<LeaderboardEdge>?
) : Fragment.Data {
  data class PageInfo(
    val __typename: String,
    val fields: PageInfoFields
  )

  data class PageInfoFields(
    val startCursor: String?,
    val endCursor: String?,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean
  )
}

/** One edge of a leaderboard page; [Node.typename] tells whether the node is an entry. */
data class LeaderboardEdge(
  val node: Node
) {
  data class Node(
    val typename: String,
    val leaderboardEntry: LeaderboardEntry
  )
}
