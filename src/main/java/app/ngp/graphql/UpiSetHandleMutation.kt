package app.ngp.graphql

import app.graphql.types.MutationRootType
import app.ngp.graphql.adapter.UpiSetHandleDataAdapter
import app.ngp.graphql.selections.UpiSetHandleSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** Sets the current profile's handle; the answer is read into [UpiSetHandleData]. */
data class UpiSetHandleMutation(val handle: String) : Mutation<UpiSetHandleData> {
    override fun document(): String =
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun id(): String = name()

    override fun name(): String = "upiSetHandle"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("handle")
        StringAdapter.toJson(writer, customScalarAdapters, handle)
    }

    override fun adapter(): Adapter<UpiSetHandleData> = UpiSetHandleDataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationRootType.type).selections(UpiSetHandleSelections.root).build()
}
