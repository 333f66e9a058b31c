/*
 * Describes a mutation with no inputs that yields ResetPreferredLanguageData. The client
 * identifies it by id() and name(), writes an empty variable set, and parses the reply with the
 * adapter from adapter(). That adapter reads selections that rootField() roots at
 * MutationRootType. document() always throws, so no query text can be obtained from it.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.MutationRootType
import adapters.ResetPreferredLanguageDataAdapter
import selections.ResetPreferredLanguageSelections

/**
 * A plain class with no fields, so two instances compare equal only when they are the same object.
 */
class ResetPreferredLanguageMutation : Mutation<ResetPreferredLanguageData> {
    override fun id(): String = OPERATION_ID

    override fun document() =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation has no variables.
    }

    override fun adapter(): Adapter<ResetPreferredLanguageData> = ResetPreferredLanguageDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationRootType.type()
    ).selections(ResetPreferredLanguageSelections.selections).build()

    companion object {
        const val OPERATION_ID: String = "90be49f8-2a4a-43b9-8812-6766d8d340a5"

        const val OPERATION_NAME: String = "ResetPreferredLanguage"
    }
}
