/*
 * Describes an Apollo mutation that sends one RejectInvitationInput and decodes the reply into
 * RejectInvitationData through a generated adapter and selection set. The operation can be
 * identified only by its fixed id, because document() always throws. Its variables are written as
 * a single input object. Equality and hash rest on that input alone, so two mutations built with
 * equal inputs compare equal.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.MutationRootType
import app.graphql.types.RejectInvitationInput
import app.adapters.RejectInvitationInputAdapter
import adapter.RejectInvitationAdapter
import selections.RejectInvitationSelections

class RejectInvitationMutation(
  val input: RejectInvitationInput
) : Mutation<RejectInvitationData> {
  override fun id(): String = "3bb0b87c-a4ee-4687-a7c7-590a18b8f775"

  override fun name(): String = "NgpFriendshipRejectInvitation"

  /**
   * Throws on every call, so no query text can be obtained from this operation; only id()
   * identifies it.
   */
  override fun document(): String = throw IllegalStateException(
    "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
  )

  override fun adapter(): Adapter<RejectInvitationData> = RejectInvitationAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationRootType.type
  ).selections(selections = RejectInvitationSelections.root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The whole input goes under one variable named input and is serialized as an object by
    // RejectInvitationInputAdapter.
    writer.name("input")
    RejectInvitationInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RejectInvitationMutation) return false
    if (input != other.input) return false

    return true
  }

  /**
   * Delegates to the input's own hashCode, so the mutation hashes the same as its input.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "NgpFriendshipRejectInvitationMutation(input=$input)"
}
