package app.ngp.graphql.adapter

import app.graphql.fragment.LeaderboardEdge
import app.graphql.fragment.LeaderboardEntries
import app.graphql.fragment.LeaderboardEntry
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the LeaderboardEntries fragment: its page info and its edges, each node one entry.
 */
internal object LeaderboardEntries_ResponseAdapter : Adapter<LeaderboardEntries> {
  private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries {
    var _pageInfo: LeaderboardEntries.PageInfo? = null
    var _edges: List<LeaderboardEdge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _pageInfo = PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _edges = Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardEntries(pageInfo = _pageInfo, edges = _edges)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries) {
    writer.name("pageInfo")
    PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }

  object PageInfo : Adapter<LeaderboardEntries.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "startCursor", "endCursor", "hasPreviousPage", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries.PageInfo {
      var _typename: String? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      var _hasPreviousPage: Boolean? = null
      var _hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardEntries.PageInfo(
        __typename = _typename ?: error("Field __typename is missing"),
        fields = LeaderboardEntries.PageInfoFields(
          startCursor = _startCursor,
          endCursor = _endCursor,
          hasPreviousPage = _hasPreviousPage ?: error("Field hasPreviousPage is missing"),
          hasNextPage = _hasNextPage ?: error("Field hasNextPage is missing")
        )
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fields.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fields.endCursor)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.fields.hasPreviousPage)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.fields.hasNextPage)
    }
  }

  object Edge : Adapter<LeaderboardEdge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEdge {
      var _node: LeaderboardEdge.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardEdge(node = _node ?: error("Field node is missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEdge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /** An edge's node: its __typename and, in the same object, the entry's fields. */
  object Node : Adapter<LeaderboardEdge.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "rank", "score", "value", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEdge.Node {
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
          4 -> _player = Player.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardEdge.Node(
        typename = _typename ?: error("Field __typename is missing"),
        leaderboardEntry = LeaderboardEntry(
          rank = _rank ?: error("Field rank is missing"),
          score = _score ?: error("Field score is missing"),
          value = _value ?: error("Field value is missing"),
          player = LeaderboardEntry.Player(_player ?: error("Field player is missing"))
        )
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEdge.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry.rank)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry.score)
      writer.name("value")
      AnyAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry.value)
      writer.name("player")
      Player.obj().toJson(writer, customScalarAdapters, value.leaderboardEntry.player.playerInfo)
    }
  }

  /** The entry's player: handle and avatar (its url). */
  object Player : Adapter<LeaderboardEntry.PlayerInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("handle", "avatar")
    private val AVATAR_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry.PlayerInfo {
      var _handle: String? = null
      var _avatar: LeaderboardEntry.Avatar? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _handle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            reader.beginObject()
            var url: String? = null
            while (true) {
              when (reader.selectName(AVATAR_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> if (reader.hasNext()) reader.skipValue() else break
              }
            }
            reader.endObject()
            _avatar = LeaderboardEntry.Avatar(LeaderboardEntry.AvatarInfo(url))
          }
          else -> break
        }
      }
      return LeaderboardEntry.PlayerInfo(handle = _handle ?: error("Field handle is missing"), avatar = _avatar)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry.PlayerInfo) {
      writer.name("handle")
      StringAdapter.toJson(writer, customScalarAdapters, value.handle)
      writer.name("avatar")
      val avatar = value.avatar
      if (avatar == null) writer.nullValue() else {
        writer.beginObject()
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, avatar.avatarInfo?.url)
        writer.endObject()
      }
    }
  }
}
