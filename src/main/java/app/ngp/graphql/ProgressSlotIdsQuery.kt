/*
 * Describes a query that takes no variables and fetches progress slot ids as NgpProgressData, read
 * through ProgressSlotIdsDataAdapter using the selections under the query root. It is a plain
 * class, so two instances are equal only when they are the same object.
 */
package app.ngp.graphql

import app.graphql.responses.ProgressSlotIdsDataAdapter
import app.graphql.selections.ProgressSlotIdsSelections
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public class ProgressSlotIdsQuery : Query<NgpProgressData> {
    public override fun id(): String = OPERATION_ID

    public override fun name(): String = OPERATION_NAME

    /**
     * Always throws, because no query text is kept.
     */
    public override fun document(): String = throw
        IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    public override fun adapter(): Adapter<NgpProgressData> = ProgressSlotIdsDataAdapter.obj()

    /**
     * Writes nothing, because the query has no variables; the writer is left as the caller passed
     * it.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
    }

    public override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = QueryRootType.type).selections(selections =
            ProgressSlotIdsSelections.root).build()

    public companion object {
        public const val OPERATION_ID: String = "8a79bde6-8873-4ea1-8bad-2f396cf93135"

        public const val OPERATION_NAME: String = "NgpProgressGetSlotIds"
    }
}
