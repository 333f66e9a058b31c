/*
 * Describes a mutation that marks achievements as read. Its one variable, a list of inputs, is
 * written as a JSON array, and the MarkAchievementsAsReadData result is read through its object
 * adapter using the selections under the mutation root. No query text is kept, so document()
 * always throws.
 */
package app.ngp.graphql

import app.adapters.MarkAchievementsAsReadInputAdapter
import app.graphql.responses.MarkAchievementsAsReadDataAdapter
import app.graphql.selections.MarkAchievementsAsReadSelections
import app.graphql.types.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public data class MarkAchievementsAsReadMutation(
    public val input: List<Any?>,
) : Mutation<MarkAchievementsAsReadData> {
    public override fun id(): String = OPERATION_ID

    public override fun name(): String = OPERATION_NAME

    public override fun document(): String = throw
        IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    public override fun adapter(): Adapter<MarkAchievementsAsReadData> = MarkAchievementsAsReadDataAdapter.obj()

    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
        writer.name("input")
        // The list adapter writes a JSON array and passes each element through the input object
        // adapter. The cast is unchecked, so an element of another type fails only when it is
        // serialized here. An empty list writes [].
        @Suppress("UNCHECKED_CAST")
        (MarkAchievementsAsReadInputAdapter.obj().list() as Adapter<List<Any?>>).toJson(writer,
            customScalarAdapters, this.input)
    }

    public override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = MutationRootType.type).selections(selections =
            MarkAchievementsAsReadSelections.root).build()

    public companion object {
        public const val OPERATION_ID: String = "a0376b7e-114f-4681-9469-34620bfa907b"

        public const val OPERATION_NAME: String = "markAchievementsAsRead"
    }
}
