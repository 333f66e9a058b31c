/*
 * Describes a GraphQL mutation that saves a preferred language, for Apollo Kotlin. As with the
 * player query, the client identifies it by a fixed id and name instead of query text. Its single
 * string variable is written with the standard StringAdapter, the response is parsed by the data
 * adapter, and the field tree comes from precompiled selections rooted at the mutation type rather
 * than the query type.
 */
package app.ngp.graphql

import app.graphql.adapters.SavePreferredLanguageDataAdapter
import app.graphql.selections.SavePreferredLanguageMutationSelections
import app.graphql.types.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SavePreferredLanguageMutation(
  val preferredLanguage: String
) : Mutation<SavePreferredLanguageData> {
  override fun id(): String {
    return OPERATION_ID
  }

  /**
   * This always throws, so sending the mutation depends on id() and never on the document text.
   */
  override fun document(): String = throw IllegalStateException(
    "The query document was removed from this operation. " +
        "Use generateQueryDocument.set(true) if you need it"
  )

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The variable name is written first so that StringAdapter's output becomes its JSON value.
    writer.name("preferredLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, preferredLanguage)
  }

  override fun adapter(): Adapter<SavePreferredLanguageData> = SavePreferredLanguageDataAdapter.obj()

  /**
   * The root is built on the mutation type; the query root type would not match this operation's
   * selections.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", MutationRootType.type)
        .selections(SavePreferredLanguageMutationSelections.root)
    return builder.build()
  }

  companion object {
    const val OPERATION_ID: String = "c341082e-4829-4683-9e6e-368bd587db9d"

    const val OPERATION_NAME: String = "SavePreferredLanguage"
  }
}
