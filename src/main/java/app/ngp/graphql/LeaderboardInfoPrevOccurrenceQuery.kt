/*
 * Describes one query that takes a leaderboard name and yields PreviousOccurrenceData2. A client
 * names the operation with id() and name(), writes the single variable through serializeVariables,
 * and parses the reply with the adapter from adapter(). That adapter reads the selections that
 * rootField() roots at QueryRootType. There is no query text, so only the id and name identify the
 * operation.
 */
package app.ngp.graphql

import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import adapters.LeaderboardInfoPrevOccurrenceDataAdapter
import selections.LeaderboardInfoPrevOccurrenceSelections

data class LeaderboardInfoPrevOccurrenceQuery(val leaderboardName: String) : Query<PreviousOccurrenceData2> {
    override fun id(): String = OPERATION_ID

    /**
     * Always throws IllegalStateException, so callers must not rely on this for the query text.
     */
    override fun document() =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    /**
     * Writes one non-null string under its key, so "weekly" becomes "leaderboardName":"weekly".
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    }

    override fun adapter(): Adapter<PreviousOccurrenceData2> = LeaderboardInfoPrevOccurrenceDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRootType.type()
    ).selections(LeaderboardInfoPrevOccurrenceSelections.selections).build()

    companion object {
        const val OPERATION_ID: String = "d6f6b826-75e6-4d1f-87eb-9b46f578bade"

        const val OPERATION_NAME: String = "LeaderboardInfoPrevOccurrence"
    }
}
