/*
 * Defines the Apollo mutation that removes a player privacy block. serializeVariables writes the
 * input under the "input" key, adapter() turns the response into Data, and rootField() describes
 * the selection tree for the mutation root. The operation is identified by OPERATION_ID and
 * OPERATION_NAME, because no query text is kept.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.PlayerPrivacyRemoveBlockInput
import app.graphql.types.MutationRootType
import app.adapters.RemoveBlockInputAdapter
import adapters.BlockRemoveAdapter
import selections.BlockSelections

public data class RemoveBlockMutation(
  public val input: PlayerPrivacyRemoveBlockInput,
) : Mutation<RemoveBlockMutation.Data> {
  public override fun id(): String = OPERATION_ID

  /**
   * Every call throws IllegalStateException, so code sending this operation must rely on id() and
   * name() instead of the document text.
   */
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The key must be written before the object value, because the JSON writer pairs each value
    // with the name that precedes it.
    writer.name("input")
    RemoveBlockInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  public override fun adapter(): Adapter<Data> = BlockRemoveAdapter.obj()

  /**
   * Builds a new tree on each call, rooted at a field named data of the mutation root type, with
   * BlockSelections as its children.
   */
  public override fun rootField(): CompiledField {
    val main = CompiledField.Builder(
      name = "data",
      type = MutationRootType.type
    ).selections(
      BlockSelections.root
    ).build()
    return main
  }

  public override fun toString(): String = "NgpPlayerPrivacyRemoveBlockMutation(input=$input)"

  /**
   * ngpPlayerPrivacyRemoveBlock is null when the response carries no result for the field.
   */
  public data class Data(
    public val ngpPlayerPrivacyRemoveBlock: PlayerPrivacyRemoveBlock?,
  ) : Mutation.Data

  /**
   * errors is non-null, but every branch inside Error is nullable. Callers check __typename or
   * which branch is set to learn the error kind.
   */
  public data class PlayerPrivacyRemoveBlock(
    public val remove: Boolean,
    public val errors: Error,
  ) {
    public data class OnNgpgenericError(
      public val description: String,
    )

    public data class OnNgpnotAuthenticatedError(
      public val description: String,
    )

    public data class OnNgpprivacyInputValidationError(
      public val description: String,
    )

    public data class Error(
      public val __typename: String,
      public val onNGPGenericError: OnNgpgenericError?,
      public val onNGPNotAuthenticatedError: OnNgpnotAuthenticatedError?,
      public val onNGPPrivacyInputValidationError: OnNgpprivacyInputValidationError?,
    )
  }

  public companion object {
    /**
     * Returned by id() as this operation's fixed identity.
     */
    public const val OPERATION_ID: String = "6066f191-dc9a-4122-81a3-d102905ff4fc"

    public const val OPERATION_NAME: String = "NgpPlayerPrivacyRemoveBlock"
  }
}
