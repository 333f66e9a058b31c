/*
 * Describes the LeaderboardTopEntries query for the Apollo runtime, asking for up to maxEntries
 * entries of the leaderboard named by leaderboardName. serializeVariables writes both values, in
 * order, as JSON variables. LeaderboardTopEntriesQueryAdapter then parses the response into Data,
 * whose nullable ngpLeaderboard is absent when the server returns none. The operation is
 * identified only by its fixed id and name, because document() throws. Two queries with the same
 * name and limit are equal and hash alike.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.QueryRootType
import responseadapters.LeaderboardTopEntriesQueryAdapter
import selections.LeaderboardTopEntriesSelections

class LeaderboardTopEntriesQuery(
    /**
     * The name of the leaderboard
     */
    val leaderboardName: String,
    /**
     * Max number of entries to return
     */
    val maxEntries: Int
) : Query<LeaderboardTopEntriesQuery.Data> {
    /**
     * Every call throws IllegalStateException through error(), so nothing may ask this query for
     * its text.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Keys are written before their values, and each key must match a declared variable.
     * maxEntries is passed through as-is, with no range check, so zero or negative values reach
     * the server unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
        writer.name("maxEntries")
        IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
    }

    override fun adapter(): Adapter<Data> = LeaderboardTopEntriesQueryAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRootType.type
    ).selections(LeaderboardTopEntriesSelections.root).build()

    data class Data(
        val ngpLeaderboard: NgpLeaderboard?
    ) : Query.Data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardTopEntriesQuery) return false
        if (leaderboardName != other.leaderboardName) return false
        if (maxEntries != other.maxEntries) return false
        return true
    }

    /**
     * For example, a name of "a" (hash 97) with maxEntries 10 gives 31 × 97 + 10 = 3017.
     */
    override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        result = 31 * result + maxEntries.hashCode()
        return result
    }

    override fun toString(): String = "LeaderboardTopEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

    companion object {
        const val OPERATION_ID: String = "3b1f2de3-dd6b-4433-9fbf-6ae1059024b5"

        val OPERATION_NAME: String
            get() = "LeaderboardTopEntries"
    }
}
