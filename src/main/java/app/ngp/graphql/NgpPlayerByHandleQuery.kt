/*
 * Describes a GraphQL query that looks up a player by an input handle, for Apollo Kotlin. The
 * client identifies the operation by a fixed id and name rather than by query text. It writes the
 * handle variable through its input adapter, parses the response with the data adapter, and builds
 * the expected field tree from precompiled selections rooted at the query type.
 */
package app.ngp.graphql

import app.adapters.NgpPlayerInputAdapter
import app.graphql.adapters.NgpPlayerByHandleDataAdapter
import app.graphql.selections.NgpPlayerByHandleQuerySelections
import app.graphql.types.NgpPlayerInput
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class NgpPlayerByHandleQuery(
  val handle: NgpPlayerInput
) : Query<NgpPlayerData> {
  override fun id(): String {
    return OPERATION_ID
  }

  /**
   * Calling this always throws, so sending this operation depends on id() and never on the query
   * text.
   */
  override fun document(): String = throw IllegalStateException(
    "The query document was removed from this operation. " +
        "Use generateQueryDocument.set(true) if you need it"
  )

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The field name has to be written before the adapter writes the handle object as its value.
    writer.name("handle")
    NgpPlayerInputAdapter.obj().toJson(writer, customScalarAdapters, handle)
  }

  override fun adapter(): Adapter<NgpPlayerData> = NgpPlayerByHandleDataAdapter.obj()

  /**
   * Rooting the selections at a "data" field of the query type mirrors the shape of a GraphQL
   * response.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", QueryRootType.type)
        .selections(NgpPlayerByHandleQuerySelections.root)
    return builder.build()
  }

  companion object {
    const val OPERATION_ID: String = "c541b905-ef00-4aa6-868b-9e47406469f0"

    const val OPERATION_NAME: String = "NgpPlayerByHandle"
  }
}
