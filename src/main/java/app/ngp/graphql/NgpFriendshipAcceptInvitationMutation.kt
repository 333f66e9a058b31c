/*
 * Describes the accept-friendship-invitation mutation for the Apollo client, with one
 * FriendshipInvitationInput as its only variable. The input is written under the variable name
 * input, FriendshipInvitationAdapter parses the response, and the selection tree comes from
 * FriendshipInvitationSelections. id() and name() return fixed constants, but document() always
 * throws. The adapter is typed with the generic Mutation.Data, so callers receive that type and
 * not a specific result class.
 */
package app.ngp.graphql

import app.adapters.FriendshipInvitationInputAdapter
import app.graphql.types.FriendshipInvitationInput
import app.graphql.types.MutationRootType
import app.ngp.graphql.adapter.FriendshipInvitationAdapter
import app.ngp.graphql.selections.FriendshipInvitationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class NgpFriendshipAcceptInvitationMutation(
    val input: FriendshipInvitationInput
) : Mutation<Mutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes a single field named input. The field's value is the whole input object, encoded by
     * FriendshipInvitationInputAdapter wrapped with obj().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        FriendshipInvitationInputAdapter.obj().toJson(writer,
                customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Mutation.Data> = FriendshipInvitationAdapter.obj()

    /**
     * Builds the root of the compiled selection tree, a field named data on the mutation root
     * type. Its child fields are taken from FriendshipInvitationSelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationRootType.type
    )
        .selections(FriendshipInvitationSelections.selections)
        .build()

    companion object {
        const val OPERATION_ID: String = "d7d39e78-d6ed-4dfd-a59b-c4290bc95e4e"

        const val OPERATION_NAME: String = "NgpFriendshipAcceptInvitation"

        // This is a getter, not a stored constant, so every read throws IllegalStateException.
        // That includes reads made through document(), so the document text is never available at
        // runtime.
        val OPERATION_DOCUMENT: String
            get() = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }
}
