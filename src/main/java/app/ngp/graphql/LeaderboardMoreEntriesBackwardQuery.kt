/*
 * Describes a persisted GraphQL query for Apollo that takes a leaderboard name plus optional last
 * and before paging arguments. The operation is known to the server only by the id string, since
 * document() throws an IllegalStateException through error(). Apollo decodes the reply with the
 * adapter from adapter(), matched against the selections built in rootField() on the query root
 * type. serializeVariables writes the three variables as JSON name and value pairs in a fixed
 * order.
 */
package app.ngp.graphql

import adapters.LeaderboardMoreEntriesBackwardAdapter
import selections.LeaderboardMoreEntriesBackwardSelections
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class LeaderboardMoreEntriesBackwardQuery(
    val leaderboardName: kotlin.String,
    val last: Int?,
    val before: kotlin.String?,
) : Query<Query.Data> {
  override fun id(): String  = "c697eb97-52ed-4cc4-ac60-35569cdadd65"

  override fun document(): String = error(
      """
        The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it
        """.trimIndent()
    )

  override fun name(): String  = "LeaderboardMoreEntriesBackward"

  override fun adapter(): Adapter<Query.Data>  = LeaderboardMoreEntriesBackwardAdapter.obj()

  override fun rootField(): CompiledField  = CompiledField.Builder("data", QueryRootType.type)
      .selections(LeaderboardMoreEntriesBackwardSelections.root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, this.leaderboardName)

    writer.name("last")
    // A null last is still written, as a JSON null, by the nullable adapter rather than being left
    // out.
    NullableIntAdapter.toJson(writer, customScalarAdapters, this.last)

    writer.name("before")
    // before behaves like last: a null cursor goes out as a JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, this.before)
  }

  companion object
}
