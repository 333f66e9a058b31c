package app.ngp.graphql.adapter

import app.graphql.fragment.LeaderboardEntries
import app.ngp.graphql.LeaderboardPreviousOccurrence2
import app.ngp.graphql.OnNgpLeaderboard3
import app.ngp.graphql.PreviousOccurrenceData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the previous occurrence's top entries into PreviousOccurrenceData; the NGPLeaderboard part
 * (name, moreEntries) is there only when __typename is NGPLeaderboard.
 */
internal object LeaderboardTopEntriesPrevOccurrenceAdapter : Adapter<Query.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")
  private val BOARD_NAMES: List<String> = listOf("__typename", "name", "moreEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data {
    var _occurrence: LeaderboardPreviousOccurrence2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _occurrence = if (reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); null } else readBoard(reader, customScalarAdapters)
        else -> break
      }
    }
    return PreviousOccurrenceData(ngpLeaderboard_previousOccurrence = _occurrence)
  }

  private fun readBoard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrence2 {
    reader.beginObject()
    var _typename: String? = null
    var _name: String? = null
    var _entries: LeaderboardEntries? = null
    while (true) {
      when (reader.selectName(BOARD_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _entries = LeaderboardEntries_ResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.endObject()
    val typename = _typename ?: error("Field __typename is missing")
    val board = if (typename == "NGPLeaderboard") {
      OnNgpLeaderboard3(name = _name ?: error("Field name is missing"), moreEntries = _entries)
    } else {
      null
    }
    return LeaderboardPreviousOccurrence2(typename = typename, leaderboard = board)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) {
    val occurrence = (value as PreviousOccurrenceData).ngpLeaderboard_previousOccurrence
    writer.name("ngpLeaderboard_previousOccurrence")
    if (occurrence == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, occurrence.typename)
    occurrence.leaderboard?.let {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, it.name)
      writer.name("moreEntries")
      LeaderboardEntries_ResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, it.moreEntries)
    }
    writer.endObject()
  }
}
