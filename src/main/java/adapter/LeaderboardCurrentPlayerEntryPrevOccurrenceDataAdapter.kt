package adapter

import app.ngp.graphql.CurrentPlayerEntry
import app.ngp.graphql.LeaderboardWithCurrentPlayer
import app.ngp.graphql.NgpLeaderboardPreviousOccurrence
import app.ngp.graphql.NgpLeaderboardPreviousOccurrenceQueryData
import app.ngp.graphql.adapter.CurrentPlayerEntry_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the previous occurrence's current-player entry into NgpLeaderboardPreviousOccurrenceQueryData;
 * the NGPLeaderboard part (name, currentPlayerEntry) is there only when __typename is NGPLeaderboard.
 */
internal object LeaderboardCurrentPlayerEntryPrevOccurrenceDataAdapter : Adapter<NgpLeaderboardPreviousOccurrenceQueryData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")
  private val BOARD_NAMES: List<String> = listOf("__typename", "name", "currentPlayerEntry")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrenceQueryData {
    var _occurrence: NgpLeaderboardPreviousOccurrence? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _occurrence = if (reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); null } else readBoard(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLeaderboardPreviousOccurrenceQueryData(ngpLeaderboardPreviousOccurrence = _occurrence)
  }

  private fun readBoard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrence {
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
    return NgpLeaderboardPreviousOccurrence(typename = typename, onNGPLeaderboard = board)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardPreviousOccurrenceQueryData) {
    val occurrence = value.ngpLeaderboardPreviousOccurrence
    writer.name("ngpLeaderboard_previousOccurrence")
    if (occurrence == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, occurrence.typename)
    occurrence.onNGPLeaderboard?.let {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, it.name)
      writer.name("currentPlayerEntry")
      CurrentPlayerEntry_ResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, it.currentPlayerEntry)
    }
    writer.endObject()
  }
}
