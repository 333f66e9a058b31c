/*
 * Describes one mutation that saves a progress slot and yields NgpProgressSaveSlotData. Its four
 * constructor values become the variables that serializeVariables writes. The reply is parsed by
 * the adapter from adapter() over selections that rootField() roots at MutationRootType.
 * document() always throws, so clients can identify the operation only by id() and name().
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.MutationRootType
import adapters.NgpProgressSaveSlotMutationAdapter
import selections.NgpProgressSaveSlotSelections

data class NgpProgressSaveSlotMutation(
    val slotName: String,
    val snapShotId: String?,
    val base64Data: String,
    val crc: String?
) : Mutation<NgpProgressSaveSlotData> {
    override fun id(): String = OPERATION_ID

    override fun document() =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    /**
     * Writes all four keys in a fixed order. The nullable ones still get their key, so a null
     * snapShotId is written as "snapShotId":null rather than left out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName")
        StringAdapter.toJson(writer, customScalarAdapters, slotName)
        writer.name("snapShotId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, snapShotId)
        writer.name("base64Data")
        // slotName and base64Data go through StringAdapter, which takes only non-null values,
        // matching their non-null types.
        StringAdapter.toJson(writer, customScalarAdapters, base64Data)
        writer.name("crc")
        NullableStringAdapter.toJson(writer, customScalarAdapters, crc)
    }

    override fun adapter(): Adapter<NgpProgressSaveSlotData> = NgpProgressSaveSlotMutationAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationRootType.type()
    ).selections(NgpProgressSaveSlotSelections.selections).build()

    companion object {
        const val OPERATION_ID: String = "8ee450bc-24ad-4a82-a86c-fd7a3b95d621"

        const val OPERATION_NAME: String = "NgpProgressSaveSlot"
    }
}
