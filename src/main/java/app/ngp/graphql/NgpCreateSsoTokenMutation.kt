/*
 * Describes a GraphQL mutation with no arguments: name() and id() return the companion constants,
 * adapter() parses the NgpCreateSsoTokenData response, and rootField() builds the compiled root
 * from NgpCreateSsoTokenSelections under the mutation root type rather than the query root.
 * Calling document() throws IllegalStateException, so only the operation identifier is available.
 */
package app.ngp.graphql

import adapter.NgpCreateSsoTokenDataAdapter
import app.graphql.types.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.NgpCreateSsoTokenSelections

public class NgpCreateSsoTokenMutation() : Mutation<NgpCreateSsoTokenData> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<NgpCreateSsoTokenData> =
      NgpCreateSsoTokenDataAdapter.obj()

  /**
   * Uses MutationRootType, so the selections are read as fields of the mutation root.
   */
  public override fun rootField(): CompiledField {
    val _rootField = CompiledField.Builder(
      name = "data",
      type = MutationRootType.type
    ).selections(
      selections = NgpCreateSsoTokenSelections.root
    ).build()
    return _rootField
  }

  /**
   * Left empty because the mutation takes no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public companion object {
    public const val OPERATION_ID: String = "a1a021ba-0930-432e-8668-85268a97ba33"

    public val OPERATION_NAME: String
      get() = "NgpCreateSSOToken"
  }
}
