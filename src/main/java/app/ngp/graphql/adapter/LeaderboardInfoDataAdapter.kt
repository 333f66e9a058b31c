package app.ngp.graphql.adapter

import app.ngp.graphql.Leaderboard
import app.ngp.graphql.LeaderboardData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the LeaderboardInfo query's response into LeaderboardData; the NGPLeaderboard part is there
 * only when __typename is NGPLeaderboard.
 */
internal object LeaderboardInfoDataAdapter : Adapter<Query.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data {
    var _board: Leaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _board = if (reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); null } else readBoard(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardData(ngpLeaderboard = _board)
  }

  private fun readBoard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard {
    reader.beginObject()
    val fields = LeaderboardInfo_ResponseAdapter.read(reader, customScalarAdapters)
    reader.endObject()
    return Leaderboard(fields.typename, if (fields.typename == "NGPLeaderboard") LeaderboardInfo_ResponseAdapter.onLeaderboard(fields) else null)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) {
    val board = (value as LeaderboardData).ngpLeaderboard
    writer.name("ngpLeaderboard")
    if (board == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, board.__typename)
    board.onNGPLeaderboard?.let {
      LeaderboardInfo_ResponseAdapter.write(writer, customScalarAdapters, it.name, it.totalPlayerEntries, it.recurringState?.__typename)
    }
    writer.endObject()
  }
}
