package app.graphql.adapter

import app.graphql.types.AddBlockInput
import app.graphql.types.AddPlayerBlockSuccessTypeRef
import app.ngp.graphql.AchievementsQuery
import app.ngp.graphql.CurrentPlayerData
import app.ngp.graphql.LeaderboardPlayerCenteredEntriesQuery
import app.ngp.graphql.NgpFriendshipFriendsQuery
import app.ngp.graphql.PrivacyAddBlockData
import app.ngp.graphql.PrivacyAddBlockMutation
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class GraphqlAdaptersTest {

    @Test
    fun queryAndMutationResponsesReadIntoDataAndWriteBack() {
        val board = LeaderboardPlayerCenteredEntriesQuery("weekly", 5).roundTrip("""{"data":{"ngpLeaderboard":{
            "__typename":"NGPLeaderboard","name":"weekly","playerCentricEntries":{"__typename":"NGPLeaderboardEntryConnection",
            "pageInfo":{"__typename":"PageInfo","startCursor":"a","endCursor":"b","hasPreviousPage":false,"hasNextPage":true},
            "edges":[{"node":{"__typename":"NGPLeaderboardEntry","rank":1,"score":90,"value":90,
            "player":{"handle":"ann","avatar":{"url":"a.png"}}}}]}}}}""").leaderboard!!.onNGPLeaderboard!!
        assertEquals("weekly", board.name)
        val entry = board.playerCentricEntries!!.leaderboardEntries!!.edges!!.single().node.leaderboardEntry
        assertEquals("ann", entry.player.playerInfo.handle)
        assertEquals(90, entry.score)

        val block = (PrivacyAddBlockMutation(AddBlockInput("p-2")).roundTrip("""{"data":{"ngpPlayerPrivacy_addPlayerBlock":
            {"__typename":"NGPPlayerPrivacy_AddPlayerBlockSuccess","blockedId":"p-2"}}}""") as PrivacyAddBlockData).playerBlockResult!!
        assertEquals(AddPlayerBlockSuccessTypeRef.type.name, block.typename)
        assertEquals("p-2", block.addPlayerBlockSuccess!!.blockedId)
    }

    @Test
    fun friendshipsAndAchievementsReadIntoDataAndWriteBack() {
        val friends = NgpFriendshipFriendsQuery().roundTrip("""{"data":{"ngpCurrentPlayer":{"__typename":"NGPCurrentPlayer","id":"me",
            "friendships":[{"createdAt":"2024-01-01","player":{"__typename":"NGPPlayer","ucid":"p1","profile":null,"presence":null,
            "friendship":{"status":"CONNECTED"},"socialEvidence":[],"block":{"status":"BLOCKED"}}}]}}}""") as CurrentPlayerData
        assertEquals("p1", friends.ngpCurrentPlayer!!.onNGPCurrentPlayer.friendships.single()!!.player.playerFields.ucid)

        assertEquals(listOf(null), AchievementsQuery().roundTrip("""{"data":{"ngpAchievements":[null]}}""").ngpAchievements)
    }

    /** Parses the response through the operation's adapter and checks that toJson writes the same JSON back. */
    private fun <D : Operation.Data> Operation<D>.roundTrip(json: String): D {
        val data = parseJsonResponse(json).dataAssertNoErrors
        val writer = MapJsonWriter()
        composeJsonResponse(writer, data)
        assertEquals(AnyAdapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty), writer.root())
        return data
    }
}
