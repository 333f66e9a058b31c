package app.ngp.graphql

import app.graphql.types.QueryRootType
import app.ngp.graphql.adapter.NgpBlockedUsersQuery_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** The players the current player has blocked. */
class NgpBlockedUsersQuery : Query<NgpBlockedUsersQuery.Data> {
  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun document(): String = throw IllegalStateException(
    "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
  )

  override fun adapter(): Adapter<Data> = NgpBlockedUsersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  ).selections(
    listOf(CompiledField.Builder(name = "currentPlayer", type = ObjectType.Builder(name = "NGPCurrentPlayerResult").build()).build())
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  override fun equals(other: Any?): Boolean = other is NgpBlockedUsersQuery

  override fun hashCode(): Int = OPERATION_NAME.hashCode()

  override fun toString(): String = "NgpBlockedUsersQuery()"

  data class Data(val currentPlayer: CurrentPlayer?) : Query.Data

  /** onNGPCurrentPlayer is set only when __typename is NGPCurrentPlayer. */
  data class CurrentPlayer(val __typename: String, val onNGPCurrentPlayer: OnNGPCurrentPlayer?)

  data class OnNGPCurrentPlayer(val blocks: List<Block>)

  companion object {
    const val OPERATION_NAME: String = "NgpBlockedUsers"
  }
}
