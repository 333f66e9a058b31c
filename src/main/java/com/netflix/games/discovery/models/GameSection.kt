package com.netflix.games.discovery.models

// A section of games on a discovery page: its cursor, header and games, and where its next games start.
data class GameSection(
    val sectionCursor: String,
    val header: Header?,
    val sectionId: String,
    val games: List<GraphQLGame>,
    val totalCount: Int,
    val hasMore: Boolean,
    val endCursor: String?,
) {
    data class Header(val text: String?, val title: String?, val subtitle: String?)
}
