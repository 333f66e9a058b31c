package app.ngp.graphql

import app.graphql.types.QueryRootType
import app.ngp.graphql.adapter.NgpPlayer_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The players with the given ids, each with its profile, presence, friendship, evidence and block fields. */
data class SocialPlayerQuery(
  val ids: List<String>
) : Query<PlayersData> {
  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun document(): String = throw IllegalStateException(
    "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
  )

  override fun adapter(): Adapter<PlayersData> = DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  ).selections(
    listOf(CompiledField.Builder(name = RESPONSE_NAME, type = ObjectType.Builder(name = "NgpPlayer").build()).build())
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, ids)
  }

  private object DataAdapter : Adapter<PlayersData> {
    private val RESPONSE_NAMES = listOf(RESPONSE_NAME)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersData {
      var players: List<NgpPlayer>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> players = NgpPlayer_ResponseAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayersData(players)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersData) {
      writer.name(RESPONSE_NAME)
      NgpPlayer_ResponseAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
    }
  }

  companion object {
    const val OPERATION_NAME: String = "NgpPlayers"

    private const val RESPONSE_NAME: String = "ngpPlayers"
  }
}
