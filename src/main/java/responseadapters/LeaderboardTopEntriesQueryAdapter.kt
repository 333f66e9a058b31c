package responseadapters

import app.ngp.graphql.LeaderboardTopEntriesQuery
import app.ngp.graphql.adapter.NgpLeaderboard_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into LeaderboardTopEntriesQuery.Data.
 */
internal object LeaderboardTopEntriesQueryAdapter : Adapter<LeaderboardTopEntriesQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery.Data {
    var _ngpLeaderboard: app.ngp.graphql.NgpLeaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpLeaderboard = NgpLeaderboard_ResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardTopEntriesQuery.Data(ngpLeaderboard = _ngpLeaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery.Data) {
    writer.name("ngpLeaderboard")
    NgpLeaderboard_ResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}
