package app.ngp.graphql.adapter

import app.graphql.fragment.LeaderboardEdge
import app.graphql.fragment.LeaderboardEntries
import app.ngp.graphql.MoreEntries
import app.ngp.graphql.NgpLeaderboard
import app.ngp.graphql.OnNgpLeaderboard2
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpLeaderboard; its NGPLeaderboard part (name, moreEntries) is there only when
 * __typename is NGPLeaderboard.
 */
internal object NgpLeaderboard_ResponseAdapter : Adapter<NgpLeaderboard> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "moreEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
    var _typename: String? = null
    var _name: String? = null
    var _moreEntries: MoreEntries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _moreEntries = MoreEntries_ResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename = _typename ?: error("Field __typename is missing")
    val onLeaderboard = if (typename == "NGPLeaderboard") {
      OnNgpLeaderboard2(name = _name ?: error("Field name is missing"), moreEntries = _moreEntries)
    } else {
      null
    }
    return NgpLeaderboard(__typename = typename, onNGPLeaderboard = onLeaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPLeaderboard?.let {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, it.name)
      writer.name("moreEntries")
      MoreEntries_ResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, it.moreEntries)
    }
  }
}

/** Reads and writes MoreEntries: its __typename and the LeaderboardEntries fields beside it. */
internal object MoreEntries_ResponseAdapter : Adapter<MoreEntries> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "pageInfo", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoreEntries {
    var _typename: String? = null
    var _pageInfo: LeaderboardEntries.PageInfo? = null
    var _edges: List<LeaderboardEdge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _pageInfo = LeaderboardEntries_ResponseAdapter.PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> _edges = LeaderboardEntries_ResponseAdapter.Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MoreEntries(
      __typename = _typename ?: error("Field __typename is missing"),
      leaderboardEntries = LeaderboardEntries(pageInfo = _pageInfo, edges = _edges)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoreEntries) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    LeaderboardEntries_ResponseAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
