package adapter

import app.ngp.graphql.NgpLeaderboard
import app.ngp.graphql.NgpLeaderboardData
import app.ngp.graphql.adapter.NgpLeaderboard_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the more-entries operation into NgpLeaderboardData.
 */
internal object LeaderboardMoreEntriesDataAdapter : Adapter<NgpLeaderboardData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardData {
    var _ngpLeaderboard: NgpLeaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpLeaderboard = NgpLeaderboard_ResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLeaderboardData(ngpLeaderboard = _ngpLeaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardData) {
    writer.name("ngpLeaderboard")
    NgpLeaderboard_ResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}
