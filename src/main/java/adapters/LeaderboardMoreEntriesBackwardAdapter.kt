package adapters

import adapter.LeaderboardMoreEntriesDataAdapter
import app.ngp.graphql.NgpLeaderboardData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the backward page's response data into NgpLeaderboardData, the same shape as the forward page.
 */
internal object LeaderboardMoreEntriesBackwardAdapter : Adapter<Query.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data =
      LeaderboardMoreEntriesDataAdapter.fromJson(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) =
      LeaderboardMoreEntriesDataAdapter.toJson(writer, customScalarAdapters, value as NgpLeaderboardData)
}
