/*
 * Describes an SDK-config query for the Apollo runtime. It supplies the response adapter and the
 * root field with its selection set, and writes the optional params as the single variable. The
 * query text is not available, so the operation is known only by name() and id().
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.adapters.SdkConfigParamsAdapter
import app.graphql.types.QueryRootType
import app.graphql.types.SdkConfigParams
import app.responseadapters.NgpSdkConfigAdapter
import app.selections.NgpSdkConfigSelections

class NgpSdkConfigQuery(
    val params: SdkConfigParams?
) : Query<Query.Data> {
    override fun adapter(): Adapter<Query.Data> {
        return NgpSdkConfigAdapter.obj()
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryRootType.type)
        val selections = NgpSdkConfigSelections.root
        return builder.selections(NgpSdkConfigSelections.root).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("params")
        // nullable() lets a null params be written as JSON null instead of being rejected by the
        // object adapter.
        SdkConfigParamsAdapter.obj().nullable().toJson(writer, customScalarAdapters, params)
    }

    override fun document(): String {
        // Always throws IllegalStateException through error(), so no code path may call document()
        // on this operation.
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun name(): String {
        return "NgpSdkConfig"
    }

    override fun id(): String {
        return "3e42b9cb-c999-4630-8b07-e76509a92551"
    }

    override fun hashCode(): Int {
        // Only params.androidParams is hashed, while equals compares the whole params object.
        // Queries that differ in other params fields can therefore share a hash.
        return if (params != null) params.androidParams.hashCode() else 0
    }

    override fun equals(`object`: Any?): Boolean {
        if (`object` !is NgpSdkConfigQuery) return false
        val o = `object`
        return params == o.params
    }

    override fun toString(): String {
        return "NgpSdkConfigQuery(params=$params)"
    }

    companion object
}
