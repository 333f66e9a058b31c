/*
 * Builds an Apollo mutation that deletes a saved progress slot by name, with an optional snapshot
 * id. The client identifies the operation through id() and name() and writes both inputs through
 * serializeVariables. It then decodes NgpProgressDeleteSlotData with the adapter, guided by the
 * selection tree under the mutation root. document() throws, so the operation text cannot be read
 * at runtime. equals and hashCode cover both inputs, so two instances with the same slot name and
 * snapshot id are equal.
 */
package app.ngp.graphql

import app.graphql.types.MutationRootType
import app.ngp.graphql.adapter.NgpProgressDeleteSlotDataAdapter
import app.ngp.graphql.selections.NgpProgressDeleteSlotSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpProgressDeleteSlotMutation(
  slotName: String,
  snapShotId: String?
) : Mutation<NgpProgressDeleteSlotData> {
    val slotName: String

    val snapShotId: String?

    init {
        var slotName = slotName
        var snapShotId = snapShotId
        this.slotName = slotName;
        this.snapShotId = snapShotId
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Writes slotName and then snapShotId; a null snapShotId is written as an explicit JSON null
     * rather than left out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName")
        StringAdapter.toJson(writer, customScalarAdapters, slotName)
        writer.name("snapShotId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, snapShotId)
    }

    override fun adapter(): Adapter<NgpProgressDeleteSlotData> {
        return NgpProgressDeleteSlotDataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        // Uses MutationRootType instead of QueryRootType, because this operation is a mutation.
        return CompiledField.Builder("data", MutationRootType.type)
        .selections(NgpProgressDeleteSlotSelections.root)
            .build()
    }

    override fun document(): String = throw IllegalStateException(
            "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpProgressDeleteSlotMutation) return false
        // Compares by value, so separately built mutations for the same slot and snapshot are
        // equal.
        if (this.slotName != other.slotName) return false
        if (this.snapShotId != other.snapShotId) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: with slotName hashing to h and snapShotId null, the result is h*31; a non-null
        // snapShotId adds its own hash, wrapping on Int overflow.
        var hash = slotName.hashCode();
        hash = hash * 31 + (snapShotId?.hashCode() ?: 0);
        return hash
    }

    override fun toString(): String {
        return "NgpProgressDeleteSlotMutation(slotName=${slotName}, snapShotId=${snapShotId})"
    }

    private companion object {
        val OPERATION_ID: String = "051b9332-ee68-4ff7-8b56-6a856f54360c"

        val OPERATION_NAME: String = "NgpProgressDeleteSlot"
    }
}
