package adapters

import app.ngp.graphql.PreviousOccurrenceData2
import app.ngp.graphql.PreviousOccurrenceLeaderboard
import app.ngp.graphql.adapter.LeaderboardInfo_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the previous occurrence's leaderboard info into PreviousOccurrenceData2; the NGPLeaderboard
 * part is there only when __typename is NGPLeaderboard.
 */
internal object LeaderboardInfoPrevOccurrenceDataAdapter : Adapter<PreviousOccurrenceData2> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceData2 {
    var _occurrence: PreviousOccurrenceLeaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _occurrence = if (reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); null } else {
          reader.beginObject()
          val fields = LeaderboardInfo_ResponseAdapter.read(reader, customScalarAdapters)
          reader.endObject()
          PreviousOccurrenceLeaderboard(fields.typename, if (fields.typename == "NGPLeaderboard") LeaderboardInfo_ResponseAdapter.info(fields) else null)
        }
        else -> break
      }
    }
    return PreviousOccurrenceData2(ngpLeaderboard_previousOccurrence = _occurrence)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceData2) {
    val occurrence = value.ngpLeaderboard_previousOccurrence
    writer.name("ngpLeaderboard_previousOccurrence")
    if (occurrence == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, occurrence.__typename)
    occurrence.onNGPLeaderboard?.let {
      LeaderboardInfo_ResponseAdapter.write(writer, customScalarAdapters, it.name, it.totalPlayerEntries, it.recurringState?.__typename)
    }
    writer.endObject()
  }
}
