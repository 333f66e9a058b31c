/*
 * Describes a query that reads one progress slot, chosen by slotName. serializeVariables sends the
 * slot name, and adapter() parses the reply into NgpProgressReadSlotQueryData. rootField() roots
 * the selections on the query type.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import app.graphql.adapter.NgpProgressReadSlotQueryDataAdapter
import app.graphql.selections.NgpProgressReadSlotQuerySelections
import app.graphql.types.QueryRootType

data class NgpProgressReadSlotQuery(
  val slotName: String
) : Query<NgpProgressReadSlotQueryData> {
  override fun id(): String = "2084af9f-27ec-4878-8bcf-bc2db3754eb8"

  override fun name(): String = "NgpProgressReadSlot"

  /**
   * Every call throws IllegalStateException, so code that needs the query text fails, and only
   * id() names the operation.
   */
  override fun document(): String = throw
      IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<NgpProgressReadSlotQueryData> =
      NgpProgressReadSlotQueryDataAdapter.obj()

  /**
   * The single variable is written as a name and then its string value, so "main" gives
   * "slotName":"main".
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, slotName)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type).selections(
      selections = NgpProgressReadSlotQuerySelections.root
  ).build()

  companion object
}
