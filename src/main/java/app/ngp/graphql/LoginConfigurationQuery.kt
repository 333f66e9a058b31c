/*
 * Declares a GraphQL query for login configuration that takes no variables. Its response is
 * decoded into LoginConfigurationData by LoginConfigurationResponseAdapter, and its selections
 * hang from the query root type.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.responses.LoginConfigurationResponseAdapter
import app.graphql.selections.LoginConfigurationSelections
import app.graphql.types.QueryRootType

class LoginConfigurationQuery : Query<LoginConfigurationData> {
  override fun adapter(): Adapter<LoginConfigurationData> = LoginConfigurationResponseAdapter.obj()

  override fun id(): String = "e8d6f231-3531-413f-9557-3aebd3f0aabd"

  override fun name(): String = "NgpLoginConfiguration"

  /**
   * Every call throws IllegalStateException, so this operation can only be sent by its id().
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Builds a field named data, typed as the query root, whose selections are walked when the
   * response is parsed.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data", 
        type = QueryRootType.type
    ).selections(
        selections = LoginConfigurationSelections.selections
    ).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query takes no variables.
  }
}
