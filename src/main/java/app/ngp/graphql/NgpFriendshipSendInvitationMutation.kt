/*
 * Describes the NgpFriendshipSendInvitation mutation for the Apollo runtime. Its single
 * FriendshipInvitationInput is written under the "input" key by FriendshipInvitationInputAdapter.
 * NgpFriendshipSendInvitationMutationAdapter, guided by the selections built in rootField, parses
 * the reply into Data. The operation is identified only by its fixed id and name, because
 * document() throws. Equality and hashing depend only on input.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.FriendshipInvitationInput
import app.graphql.types.MutationRootType
import app.adapters.FriendshipInvitationInputAdapter
import responseadapters.NgpFriendshipSendInvitationMutationAdapter
import selections.NgpFriendshipSendInvitationSelections

class NgpFriendshipSendInvitationMutation(
    /**
     * Input containing data that is necessary to send Friendship Invitation
     *
     */
    val input: FriendshipInvitationInput
) : Mutation<NgpFriendshipSendInvitationMutation.Data> {
    /**
     * Calling this always throws IllegalStateException, so callers must rely on id() and name()
     * instead.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Emits one name/value pair. The nested object layout is produced entirely by the input
     * adapter, so changes to fields of FriendshipInvitationInput belong there.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        FriendshipInvitationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = NgpFriendshipSendInvitationMutationAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationRootType.type
    ).selections(NgpFriendshipSendInvitationSelections.root).build()

    /**
     * The invitation result is nullable, so callers must handle a response that carries no
     * ngpFriendshipSendInvitation value.
     */
    data class Data(
        val ngpFriendshipSendInvitation: NgpFriendshipSendInvitation?
    ) : Mutation.Data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpFriendshipSendInvitationMutation) return false
        return input == other.input
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "NgpFriendshipSendInvitationMutation(input=$input)"

    companion object {
        const val OPERATION_ID: String = "0889d32e-d65f-479c-b37f-c9f5fda3841f"

        val OPERATION_NAME: String
            get() = "NgpFriendshipSendInvitation"
    }
}
