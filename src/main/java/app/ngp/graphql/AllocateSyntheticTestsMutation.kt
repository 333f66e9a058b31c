/*
 * Describes the AllocateSyntheticTests mutation for the Apollo runtime. It carries one
 * SyntheticAllocationPayload, which serializeVariables writes under the "appData" key. Parsing of
 * the response is handed to AllocateSyntheticTestsMutationAdapter, which is driven by the field
 * tree built in rootField from AllocateSyntheticTestsSelections. The operation can only be
 * identified by its fixed id and name, because document() throws. Equality and hashing look only
 * at appData, so two mutations with equal payloads are interchangeable as keys.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.MutationRootType
import app.graphql.types.SyntheticAllocationPayload
import app.adapters.SyntheticAllocationPayloadAdapter
import responseadapters.AllocateSyntheticTestsMutationAdapter
import selections.AllocateSyntheticTestsSelections

class AllocateSyntheticTestsMutation(
    val appData: SyntheticAllocationPayload
) : Mutation<AllocateSyntheticTestsData> {
    /**
     * error() throws IllegalStateException on every call, so no caller can obtain the query text
     * from this object.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Writes exactly one name/value pair. The key string must match the operation's variable name,
     * and the payload's own shape is left to SyntheticAllocationPayloadAdapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("appData")
        SyntheticAllocationPayloadAdapter.obj().toJson(writer, customScalarAdapters, appData)
    }

    override fun adapter(): Adapter<AllocateSyntheticTestsData> = AllocateSyntheticTestsMutationAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationRootType.type
    ).selections(AllocateSyntheticTestsSelections.root).build()

    data class Data(
        val allocateSyntheticTests: List<AllocateSyntheticTest>?
    ) : Mutation.Data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllocateSyntheticTestsMutation) return false
        return appData == other.appData
    }

    override fun hashCode(): Int = appData.hashCode()

    override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

    companion object {
        const val OPERATION_ID: String = "a7e87402-027a-4a27-9c41-7f85f7a17a98"

        val OPERATION_NAME: String
            get() = "AllocateSyntheticTests"
    }
}
