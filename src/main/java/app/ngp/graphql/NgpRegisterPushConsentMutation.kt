/*
 * Describes a mutation that registers a push device token together with the app version. Both
 * strings go out through serializeVariables, and adapter() reads the reply into
 * NgpRegisterPushConsentMutationData. rootField() roots the selections on the mutation type rather
 * than the query type.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import app.graphql.adapter.NgpRegisterPushConsentMutationDataAdapter
import app.graphql.selections.NgpRegisterPushConsentMutationSelections
import app.graphql.types.MutationRootType

data class NgpRegisterPushConsentMutation(
  val pushDeviceToken: String,
  val appVersion: String
) : Mutation<NgpRegisterPushConsentMutationData> {
  override fun id(): String = "75b760cf-75fc-4b81-9203-7417910c66cf"

  override fun name(): String = "NgpRegisterPushConsent"

  /**
   * Any call throws IllegalStateException, so callers must rely on id() instead of the mutation
   * text.
   */
  override fun document(): String = throw
      IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<NgpRegisterPushConsentMutationData> =
      NgpRegisterPushConsentMutationDataAdapter.obj()

  /**
   * Each name must come before its value, and both values are written as JSON strings in this
   * order, token first and then version.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, appVersion)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(
      selections = NgpRegisterPushConsentMutationSelections.root
  ).build()

  companion object
}
