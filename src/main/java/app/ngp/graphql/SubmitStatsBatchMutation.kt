/*
 * Describes a mutation that submits a batch of integer stat values in one request. The statsArray
 * is written as a JSON array, with each element encoded by StatsEntryInputAdapter.
 * SubmitStatsBatchAdapter parses the response into StatSubmitData, shaped by
 * SubmitStatsBatchSelections. Unlike the other operations here, whose results are the generic
 * Mutation.Data, this one has a specific result type.
 */
package app.ngp.graphql

import app.graphql.types.MutationRootType
import app.graphql.types.SubmitStatValueAsIntInput
import app.adapters.StatsEntryInputAdapter
import app.ngp.graphql.adapter.SubmitStatsBatchAdapter
import app.ngp.graphql.selections.SubmitStatsBatchSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

data class SubmitStatsBatchMutation(
    val statsArray: List<SubmitStatValueAsIntInput>
) : Mutation<StatSubmitData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Every element goes through the same object adapter, and the array keeps the order of
     * statsArray. An empty batch is written as [].
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("statsArray")
        StatsEntryInputAdapter.obj().list().toJson(writer,
                customScalarAdapters, statsArray)
    }

    /**
     * Typed as StatSubmitData, so callers get the concrete result without a cast.
     */
    override fun adapter(): Adapter<StatSubmitData> = SubmitStatsBatchAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationRootType.type
    )
        .selections(SubmitStatsBatchSelections.selections)
        .build()

    companion object {
        const val OPERATION_ID: String = "bf90335f-03d4-4b25-a342-7d74e38d7364"

        const val OPERATION_NAME: String = "SubmitStatsBatch"

        // Reading this getter always throws IllegalStateException, so document() cannot return
        // text.
        val OPERATION_DOCUMENT: String
            get() = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }
}
