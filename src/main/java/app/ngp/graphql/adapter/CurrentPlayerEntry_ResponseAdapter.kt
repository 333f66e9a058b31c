package app.ngp.graphql.adapter

import app.graphql.fragment.LeaderboardEntry
import app.ngp.graphql.CurrentPlayerEntry
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a current player's entry: its __typename and, when the entry fields are there (rank,
 * score, value, player), the LeaderboardEntry fragment.
 */
internal object CurrentPlayerEntry_ResponseAdapter : Adapter<CurrentPlayerEntry> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "rank", "score", "value", "player")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerEntry {
    var _typename: String? = null
    var _rank: Int? = null
    var _score: Int? = null
    var _value: Any? = null
    var _player: LeaderboardEntry.PlayerInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _value = AnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> _player = LeaderboardEntries_ResponseAdapter.Player.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val entry = if (_rank != null && _score != null && _value != null && _player != null) {
      LeaderboardEntry(_rank, _score, _value, LeaderboardEntry.Player(_player))
    } else {
      null
    }
    return CurrentPlayerEntry(typename = _typename ?: error("Field __typename is missing"), leaderboardEntry = entry)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerEntry) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.leaderboardEntry?.let {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, it.rank)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, it.score)
      writer.name("value")
      AnyAdapter.toJson(writer, customScalarAdapters, it.value)
      writer.name("player")
      LeaderboardEntries_ResponseAdapter.Player.obj().toJson(writer, customScalarAdapters, it.player.playerInfo)
    }
  }
}
