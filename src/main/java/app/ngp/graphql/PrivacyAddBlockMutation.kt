/*
 * Describes the block-adding mutation for the Apollo client, which identifies it by a fixed id and
 * name instead of query text. When a request is built, serializeVariables writes the input through
 * its adapter; the response is then parsed by a shared mutation data adapter, guided by the root
 * selections.
 */
package app.ngp.graphql

import app.adapters.AddBlockInputAdapter
import app.graphql.adapter.MutationDataAdapter
import app.graphql.selections.RootSelections
import app.graphql.types.AddBlockInput
import app.graphql.types.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PrivacyAddBlockMutation(
  val input: AddBlockInput
) : Mutation<Mutation.Data> {
  /**
   * Calling this always throws, so the operation can only be sent by id.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpPlayerPrivacyAddBlock"

  /**
   * Fixed id, sent in place of the document text.
   */
  override fun id(): String = "67d9db90-7441-4c34-991b-31fc8d5abe42"

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationRootType.type
  ).selections(
      selections = RootSelections.selections
  ).build()

  /**
   * The shared adapter is cast to the Mutation.Data type; the cast is unchecked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Mutation.Data> = MutationDataAdapter.obj()
      as Adapter<Mutation.Data>

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // The field name has to be written before its value for the JSON to be valid.
    writer.name("input")
    AddBlockInputAdapter.obj().toJson(writer, customScalarAdapters, input)
   }

  override fun toString(): String = "NgpPlayerPrivacyAddBlockMutation(input=${input})"

  companion object
}
