/*
 * Describes a persisted Apollo mutation whose single variable is the prefetch flag. It writes that
 * flag directly, parses responses through the data adapter wrapped by obj(), and roots its
 * compiled selections at the mutation type. document() always throws, so id() and name() are what
 * identify the operation.
 */
package app.ngp.graphql

import app.graphql.types.MutationRootType
import app.ngp.graphql.adapter.UpiSuggestHandleDataAdapter
import app.ngp.graphql.selections.UpiSuggestHandleSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class UpiSuggestHandleMutation(val prefetch: Boolean) : Mutation<UpiSuggestHandleData> {
    
    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it".toString())
    }
    
    override fun id(): String {
        return "8432762b-4834-4aaa-8897-4fcd5d8f9a6a"
    }
    
    override fun name(): String {
        return "upiSuggestHandle"
    }
    
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must go to the JSON writer before its value. The enclosing object is neither
        // opened nor closed here.
        writer.name("prefetch")
        BooleanAdapter.toJson(writer, customScalarAdapters, prefetch)
    }
    
    override fun adapter(): Adapter<UpiSuggestHandleData> {
        return UpiSuggestHandleDataAdapter.obj()
    }
    
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationRootType.type)
        // The root field is named data and typed as the mutation root, so the selections describe
        // the response's top-level data.
        return builder.selections(UpiSuggestHandleSelections.root).build()
    }
    
    override fun toString(): String {
        return "UpiSuggestHandleMutation(prefetch=$prefetch)"
    }
    
    override fun hashCode(): Int {
        // The hash depends only on prefetch, matching the generated equals over this single
        // property.
        return prefetch.hashCode()
    }
}
