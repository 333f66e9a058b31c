package app.graphql.adapter

import app.graphql.fragment.LeaderboardEdge
import app.graphql.fragment.LeaderboardEntries
import app.ngp.graphql.Leaderboard2
import app.ngp.graphql.LeaderboardData4
import app.ngp.graphql.LeaderboardWithPlayerEntries
import app.ngp.graphql.PlayerCentricEntries
import app.ngp.graphql.adapter.LeaderboardEntries_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the player-centered entries response into LeaderboardData4: the leaderboard's NGPLeaderboard
 * part (name, playerCentricEntries) is there only when its __typename is NGPLeaderboard.
 */
internal object LeaderboardPlayerCenteredEntriesQueryDataAdapter : Adapter<LeaderboardData4> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData4 {
    var _leaderboard: Leaderboard2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _leaderboard = Board.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardData4(leaderboard = _leaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData4) {
    writer.name("ngpLeaderboard")
    Board.obj().nullable().toJson(writer, customScalarAdapters, value.leaderboard)
  }

  object Board : Adapter<Leaderboard2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard2 {
      var _typename: String? = null
      var _name: String? = null
      var _entries: PlayerCentricEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _entries = Entries.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename = _typename ?: error("Field __typename is missing")
      val onLeaderboard = if (typename == "NGPLeaderboard") {
        LeaderboardWithPlayerEntries(name = _name ?: error("Field name is missing"), playerCentricEntries = _entries)
      } else {
        null
      }
      return Leaderboard2(typename = typename, onNGPLeaderboard = onLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      value.onNGPLeaderboard?.let {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, it.name)
        writer.name("playerCentricEntries")
        Entries.obj().nullable().toJson(writer, customScalarAdapters, it.playerCentricEntries)
      }
    }
  }

  object Entries : Adapter<PlayerCentricEntries> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricEntries {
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
      return PlayerCentricEntries(
        __typename = _typename ?: error("Field __typename is missing"),
        leaderboardEntries = LeaderboardEntries(pageInfo = _pageInfo, edges = _edges)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.leaderboardEntries?.let { LeaderboardEntries_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
