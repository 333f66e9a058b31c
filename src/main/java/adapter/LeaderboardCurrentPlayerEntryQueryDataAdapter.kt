package adapter

import app.ngp.graphql.CurrentPlayerEntry
import app.ngp.graphql.LeaderboardCurrentPlayerEntryQuery
import app.ngp.graphql.LeaderboardWithCurrentPlayer
import app.ngp.graphql.adapter.CurrentPlayerEntry_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the current occurrence's current-player entry; the NGPLeaderboard part (name,
 * currentPlayerEntry) is there only when __typename is NGPLeaderboard.
 */
internal object LeaderboardCurrentPlayerEntryQueryDataAdapter : Adapter<LeaderboardCurrentPlayerEntryQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")
  private val BOARD_NAMES: List<String> = listOf("__typename", "name", "currentPlayerEntry")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.Data {
    var _board: LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _board = if (reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); null } else readBoard(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardCurrentPlayerEntryQuery.Data(ngpLeaderboard = _board)
  }

  private fun readBoard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard {
    reader.beginObject()
    var _typename: String? = null
    var _name: String? = null
    var _entry: CurrentPlayerEntry? = null
    while (true) {
      when (reader.selectName(BOARD_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _entry = CurrentPlayerEntry_ResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.endObject()
    val typename = _typename ?: error("Field __typename is missing")
    val board = if (typename == "NGPLeaderboard") LeaderboardWithCurrentPlayer(_name ?: error("Field name is missing"), _entry) else null
    return LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard(typename = typename, leaderboard = board)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardCurrentPlayerEntryQuery.Data) {
    val board = value.ngpLeaderboard
    writer.name("ngpLeaderboard")
    if (board == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, board.typename)
    board.leaderboard?.let {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, it.name)
      writer.name("currentPlayerEntry")
      CurrentPlayerEntry_ResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, it.currentPlayerEntry)
    }
    writer.endObject()
  }
}
