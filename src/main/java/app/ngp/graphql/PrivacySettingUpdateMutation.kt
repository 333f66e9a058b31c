/*
 * Defines a GraphQL mutation that sends one SettingVariables input and decodes the reply into
 * PrivacySettingUpdateData. The response adapter, the selections under the mutation root and the
 * fixed id() all come from generated types; document() throws, so the mutation text can't be read
 * here.
 */
package app.ngp.graphql

import app.adapters.SettingVariablesInputAdapter
import app.graphql.responses.PrivacySettingUpdateResponseAdapter
import app.graphql.selections.PrivacySettingUpdateSelections
import app.graphql.types.MutationRootType
import app.graphql.types.SettingVariables
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PrivacySettingUpdateMutation(
  val input: SettingVariables,
) : Mutation<PrivacySettingUpdateData> {
  override fun adapter(): Adapter<PrivacySettingUpdateData> = PrivacySettingUpdateResponseAdapter.obj()

  override fun id(): String = "fe136713-f4f6-499c-a98b-f9fb15b3d90d"

  override fun name(): String = "NpgPrivacySettingUpdate"

  /**
   * Any call raises IllegalStateException, so callers must rely on id() to name this mutation.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data", 
        type = MutationRootType.type
    ).selections(
        selections = PrivacySettingUpdateSelections.selections
    ).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    // obj() wraps the input adapter so the settings are written as a nested JSON object under the
    // input key.
    SettingVariablesInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun toString(): String = "NpgPrivacySettingUpdateMutation(input=$input)"
}
