/*
 * Defines an Apollo query keyed by sectionEdgeId, with a nullable entity cursor and two
 * ImageParams sets as its other variables. serializeVariables hands the whole query to
 * PinotSectionEdgeByIdVariables, which writes those variables out. The adapter parses the result
 * into PinotSectionEdgeByIdData, and rootField maps the data field through
 * PinotSectionEdgeSelections. equals and hashCode depend only on the four variables, so two
 * queries built with equal arguments count as the same.
 */
package app.ngp.graphql

import app.graphql.types.ImageParams
import app.graphql.types.QueryRootType
import app.ngp.graphql.adapters.PinotSectionEdgeByIdAdapter
import app.ngp.graphql.adapters.PinotSectionEdgeByIdVariables
import app.ngp.graphql.selections.PinotSectionEdgeSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PinotSectionEdgeByIdQuery(
    entityCursor: String?,
    sectionEdgeId: String,
    imageParamsForBoxart: ImageParams,
    imageParamsForAppIcon: ImageParams,
) : Query<PinotSectionEdgeByIdData> {
    /**
     * The constructor arguments are stored as public properties so that equals, hashCode, toString
     * and the variable serializer can all read them.
     */
    val imageParamsForAppIcon: ImageParams = imageParamsForAppIcon

    val imageParamsForBoxart: ImageParams = imageParamsForBoxart

    val sectionEdgeId: String = sectionEdgeId

    val entityCursor: String? = entityCursor

    override fun adapter(): Adapter<PinotSectionEdgeByIdData> {
        return PinotSectionEdgeByIdAdapter.obj()
    }

    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    /**
     * Compares the four stored variables in turn and returns at the first difference. The fixed
     * cols and sectionVersion values that toString prints take no part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PinotSectionEdgeByIdQuery) {
            return false
        }
        val mc1: PinotSectionEdgeByIdQuery = other
        if (entityCursor != mc1.entityCursor) {
            return false
        }
        if (sectionEdgeId != mc1.sectionEdgeId) {
            return false
        }
        if (imageParamsForBoxart != mc1.imageParamsForBoxart) {
            return false
        }
        if (imageParamsForAppIcon != mc1.imageParamsForAppIcon) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Integer.hashCode(10) returns 10, so every hash starts from the fixed cols value. With a
        // null cursor, the next step gives 10*31+0 = 310, and the sectionVersion step then makes
        // it 9610.
        var result: Int = Integer.hashCode(10)
        result = result * 31 + (entityCursor?.hashCode() ?: 0)
        // sectionVersion is always null and adds 0
        result = result * 31
        result = result * 31 + sectionEdgeId.hashCode()
        result = result * 31 + imageParamsForBoxart.hashCode()
        result = result * 31 + imageParamsForAppIcon.hashCode()
        return result
    }

    override fun id(): String {
        return "46a41ec2-eadc-48d6-a714-0a55da74d0e0"
    }

    override fun name(): String {
        return "PinotSectionEdgeById"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
        name = "data",
        type = QueryRootType.type
        ).selections(PinotSectionEdgeSelections.__root).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this query itself, so the serializer reads the four properties declared above.
        PinotSectionEdgeByIdVariables.serialize(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        // Prints cols as 10 and sectionVersion as null. Both are fixed values that equals ignores.
        return "PinotSectionEdgeByIdQuery(cols=10, entityCursor=" + entityCursor + ", sectionVersion=" + null + ", sectionEdgeId=" + sectionEdgeId + ", imageParamsForBoxart=" + imageParamsForBoxart + ", imageParamsForAppIcon=" + imageParamsForAppIcon + ")"
    }

    /**
     * This object has no fields; results of this operation are parsed into
     * PinotSectionEdgeByIdData instead.
     */
    data object Data : Query.Data

    companion object
}
