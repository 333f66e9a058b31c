/*
 * Describes a persisted Apollo query for a games menu page that carries options, a row cursor and
 * two image parameter sets. It writes these as variables through the variables adapter and parses
 * responses with the data adapter, using selections rooted at the query type. document() always
 * throws, so id() and name() are what identify the operation. Rows and cols are fixed at 10, and
 * the entity cursor, page version and section version are fixed at null; none of these are
 * properties, but they appear in toString and are folded into hashCode as constants.
 */
package app.ngp.graphql

import app.graphql.types.GamesSdkHomeRequestOptionsInput
import app.graphql.types.ImageParams
import app.graphql.types.QueryRootType
import app.ngp.graphql.adapter.PinotGamesSdkMenuPageNewDataAdapter
import app.ngp.graphql.adapter.PinotGamesSdkMenuPageNewVariablesAdapter
import app.ngp.graphql.selections.PinotGamesSdkMenuPageNewSelections
import app.ngp.util.HashCombiner
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PinotGamesSdkMenuPageNewQuery(val options: GamesSdkHomeRequestOptionsInput?, val rowCursor: String?, val imageParamsForBoxart: ImageParams, val imageParamsForAppIcon: ImageParams) : Query<PinotGamesSdkMenuPageNewData> {
    
    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it".toString())
    }
    
    override fun id(): String {
        return "376bfd0d-5864-42eb-b389-686c635c2d65"
    }
    
    override fun name(): String {
        return "pinotGamesSdkMenuPageNew"
    }
    
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The shared adapter receives this query so it can read all four properties when writing
        // them.
        PinotGamesSdkMenuPageNewVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }
    
    override fun adapter(): Adapter<PinotGamesSdkMenuPageNewData> {
        // obj() wraps the data adapter so each parse reads, and each write emits, an enclosing
        // JSON object around the fields.
        return PinotGamesSdkMenuPageNewDataAdapter.obj()
    }
    
    override fun rootField(): CompiledField {
        // The root field is named data and typed as the query root, so the selections describe the
        // response's top-level data object.
        val builder = CompiledField.Builder("data", QueryRootType.type)
        return builder.selections(PinotGamesSdkMenuPageNewSelections.root).build()
    }
    
    override fun toString(): String {
        // The fixed values are printed as literals because they are not properties of this class.
        return "PinotGamesSdkMenuPageNewQuery(options=$options, rows=10, cols=10, rowCursor=$rowCursor, entityCursor=null, pageVersion=null, sectionVersion=null, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"
    }
    
    override fun hashCode(): Int {
        var result = options?.hashCode() ?: 0
        // rows and cols are always 10
        result = HashCombiner.combine(10, HashCombiner.combine(10, result * 31, 31), 31)
        // entityCursor, pageVersion and sectionVersion are always null and add nothing
        result = (result + (rowCursor?.hashCode() ?: 0)) * 923521
        // 923521 is 31 to the fourth power: one factor of 31 for each of the three always-null
        // fields after the row cursor, plus the one applied before the boxart hash is added.
        result = (result + imageParamsForBoxart.hashCode()) * 31
        // The app icon hash is added last, without a further factor.
        result = result + imageParamsForAppIcon.hashCode()
        // Int multiplications overflow and wrap around, which hashing tolerates. Only the four
        // properties change the result, so it stays consistent with the generated equals.
        return result
    }
}
