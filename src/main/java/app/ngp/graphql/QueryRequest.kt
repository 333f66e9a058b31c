/*
 * Describes a GraphQL mutation with no variables: name() and id() return
 * NgpVendPlayerAuthorizationCode and OPERATION_ID, adapter() parses the response into
 * NgpVendAuthCodeData, and rootField() places NgpVendAuthCodeSelections under the mutation root
 * type. Calling document() throws IllegalStateException, so the identifier is the only form of the
 * operation it supplies.
 */
package app.ngp.graphql

import adapter.NgpVendAuthCodeDataAdapter
import app.graphql.types.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.NgpVendAuthCodeSelections

/**
 * Implements Mutation rather than Query, so it must be run through the Apollo client's mutation
 * call rather than its query call.
 */
public class QueryRequest() : Mutation<NgpVendAuthCodeData> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<NgpVendAuthCodeData> = NgpVendAuthCodeDataAdapter.obj()

  public override fun rootField(): CompiledField {
    val _rootField = CompiledField.Builder(
      name = "data",
      type = MutationRootType.type
    ).selections(
      selections = NgpVendAuthCodeSelections.root
    ).build()
    return _rootField
  }

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public companion object {
    public const val OPERATION_ID: String = "327597c8-9669-4dd9-b4c2-eec2c1873301"

    public val OPERATION_NAME: String
      get() = "NgpVendPlayerAuthorizationCode"
  }
}
