/*
 * Describes the logout mutation, which takes no arguments, to the Apollo runtime: the companion
 * supplies the name and id, NgpLogoutDataAdapter parses the response into NgpLogoutData, and
 * rootField() roots NgpLogoutSelections at the mutation root type. Calling document() throws
 * IllegalStateException, leaving OPERATION_ID as the only identifier this class provides.
 */
package app.ngp.graphql

import adapter.NgpLogoutDataAdapter
import app.graphql.types.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.NgpLogoutSelections

public class NgpLogoutMutation() : Mutation<NgpLogoutData> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<NgpLogoutData> = NgpLogoutDataAdapter.obj()

  public override fun rootField(): CompiledField {
    val _rootField = CompiledField.Builder(
      name = "data",
      type = MutationRootType.type
    ).selections(
      selections = NgpLogoutSelections.root
    ).build()
    return _rootField
  }

  /**
   * No variables exist, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * OPERATION_NAME is computed by a getter that returns the same literal on every access.
   */
  public companion object {
    public const val OPERATION_ID: String = "c5393ede-1015-4624-b15d-79c36d4bda7d"

    public val OPERATION_NAME: String
      get() = "NgpLogout"
  }
}
