/*
 * Describes a query that fetches one aggregated stat by name. The name is the only variable
 * written to JSON, and the StatData result is read through AggregatedStatDataAdapter using the
 * selections under the query root. The query text is not kept, so callers can identify the
 * operation only by id() and name().
 */
package app.ngp.graphql

import app.graphql.responses.AggregatedStatDataAdapter
import app.graphql.selections.AggregatedStatSelections
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public data class AggregatedStatQuery(
    public val aggregatedStatName: String,
) : Query<StatData> {
    public override fun id(): String = OPERATION_ID

    public override fun name(): String = OPERATION_NAME

    /**
     * Always throws IllegalStateException, so any code path that needs the query text fails here.
     */
    public override fun document(): String = throw
        IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    public override fun adapter(): Adapter<StatData> = AggregatedStatDataAdapter.obj()

    /**
     * Expects the writer to be inside an already open JSON object; for example, aggregatedStatName
     * "wins" adds "aggregatedStatName":"wins".
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
        writer.name("aggregatedStatName")
        StringAdapter.toJson(writer, customScalarAdapters, this.aggregatedStatName)
    }

    public override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = QueryRootType.type).selections(selections =
            AggregatedStatSelections.root).build()

    public override fun toString(): String =
        "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

    public companion object {
        public const val OPERATION_ID: String = "d4eca581-ef76-4e2c-90cf-a315544f48c1"

        public const val OPERATION_NAME: String = "GetAggregatedStatValue"
    }
}
