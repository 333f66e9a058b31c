package adapter

import app.graphql.types.OnlineStatus
import app.graphql.types.RawValueEnum2
import app.ngp.graphql.AppInfo
import app.ngp.graphql.LeaderboardPlayersData
import app.ngp.graphql.LocalizedDescription3
import app.ngp.graphql.LocalizedDescriptionValue
import app.ngp.graphql.NgpPlayer2
import app.ngp.graphql.OnNGPPlayer
import app.ngp.graphql.OnNgpPlayerNotFoundError
import app.ngp.graphql.PlayerLookupError
import app.ngp.graphql.Presence
import app.ngp.graphql.adapter.OnlineStatus_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the players' presence into LeaderboardPlayersData: for each player its __typename and the
 * part that __typename names (the player with its presence, or a not-found or lookup error).
 */
internal object NgpPlayersPresenceDataAdapter : Adapter<LeaderboardPlayersData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpPlayers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayersData {
    var _players: List<NgpPlayer2>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _players = Player.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardPlayersData(_players)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPlayersData) {
    writer.name("ngpPlayers")
    Player.obj().list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
  }

  private object Player : Adapter<NgpPlayer2> {
    private val NAMES = listOf("__typename", "id", "playerId", "presence", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer2 {
      var typename: String? = null
      var id: String? = null
      var playerId: String? = null
      var presence: Presence? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> presence = PresenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> description = Description.obj().nullable().fromJson(reader, customScalarAdapters)?.value
          else -> break
        }
      }
      val t = typename ?: error("Field __typename is missing")
      return NgpPlayer2(
        __typename = t,
        onNGPPlayer = if (ResponseTypenames.matches(t, "NGPPlayer")) OnNGPPlayer(id ?: error("Field id is missing"), presence) else null,
        onNGPPlayerNotFoundError = if (ResponseTypenames.matches(t, "NGPPlayerNotFoundError")) {
          OnNgpPlayerNotFoundError(t, playerId ?: error("Field playerId is missing"), description?.let { LocalizedDescription3(it) })
        } else null,
        onNGPPlayerLookupError = if (ResponseTypenames.matches(t, "NGPPlayerLookupError")) {
          PlayerLookupError(t, playerId ?: error("Field playerId is missing"), description?.let { LocalizedDescriptionValue(it) })
        } else null
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayer2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPlayer?.let {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, it.id)
        writer.name("presence")
        PresenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, it.presence)
      }
      val error = value.onNGPPlayerNotFoundError?.let { it.playerId to it.localizedDescription?.value }
          ?: value.onNGPPlayerLookupError?.let { it.playerId to it.localizedDescription?.value }
      error?.let { (playerId, description) ->
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, playerId)
        writer.name("localizedDescription")
        Description.obj().nullable().toJson(writer, customScalarAdapters, description?.let { LocalizedDescription3(it) })
      }
    }
  }

  private object Description : Adapter<LocalizedDescription3> {
    private val NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription3 {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LocalizedDescription3(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription3) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  private object PresenceAdapter : Adapter<Presence> {
    private val NAMES = listOf("status", "activeAt", "app")
    private val APP_NAMES = listOf("type", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Presence {
      var status: OnlineStatus? = null
      var activeAt: Any? = null
      var app: AppInfo? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> status = OnlineStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> activeAt = AnyAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> app = if (reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); null } else {
            reader.beginObject()
            var type: RawValueEnum2? = null
            var title: String? = null
            while (true) {
              when (reader.selectName(APP_NAMES)) {
                0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { raw -> RawValueEnum2.values().firstOrNull { it.rawValue == raw } ?: RawValueEnum2.UNKNOWN__ }
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            reader.endObject()
            AppInfo(type, title)
          }
          else -> break
        }
      }
      return Presence(status, activeAt, app)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Presence) {
      writer.name("status")
      OnlineStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("activeAt")
      AnyAdapter.nullable().toJson(writer, customScalarAdapters, value.activeAt)
      writer.name("app")
      val app = value.app
      if (app == null) writer.nullValue() else {
        writer.beginObject()
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, app.type?.rawValue)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, app.title)
        writer.endObject()
      }
    }
  }
}
