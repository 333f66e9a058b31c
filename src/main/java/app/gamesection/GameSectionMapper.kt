/*
 * Converts one GraphQL section fragment into a GameSection. Each edge that has both a game
 * reference and content becomes a GraphQLGame carrying its own tracking data. The fragment's
 * header, counts and paging info are copied across, with defaults where values are missing. The
 * caller supplies the request id and page number used in tracking, and the cursor the section was
 * fetched with.
 */
package app.gamesection

import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import fragments.SectionFragment

object GameSectionMapper {

    fun toGameSection(requestId: String, sectionCursor: String, sectionFragment: SectionFragment, pageNumber: Int): GameSection {
        val games = arrayListOf<GraphQLGame>()
        val total = sectionFragment.count?.total()

        // index counts every edge, skipped ones included. With edges [listed, no content, listed],
        // the two games get positions 0 and 2, not 0 and 1.
        sectionFragment.items?.edges()?.forEachIndexed { index, row ->
            val item  = row.node()
            val game  = item?.game()
            val gameId = game?.gameRef?.details()?.game()
            val args = game?.meta?.content()
            // only games with both a reference and content are listed
            if (game != null && gameId != null && args != null) {
                val gameName = args.name()
                val friendshipSender = game.friendshipSender
                games.add(
                    GraphQLGame(
                        gameId,
                        gameName,
                        friendshipSender,
                        GameTrackingInfo(gameId.id, game.gameRef.name(), requestId,  index, pageNumber, total, args.trackingId()),
                    ))
            }
        }
        val header  = sectionFragment.meta?.details()?.let {
            GameSection.Header(it.localizedText?.value()?.text(), it.title, it.subtitle)
        }
        val sectionId = sectionFragment.sectionId
        // Missing item data yields a count of 0 and no further page. By contrast, total above
        // stays null when absent and is passed into tracking as null.
        val totalCount = sectionFragment.items?.totalCount() ?: 0
        val hasMore = sectionFragment.items?.pageInfo()?.hasNextPage() ?: false
        val endCursor = sectionFragment.items?.pageInfo()?.endCursor()
        val result =  GameSection(
            sectionCursor,
            header,
            sectionId,
            games,
            totalCount,
            hasMore,
            endCursor
        )
        return result
    }

}
