package app.ngp.graphql.adapter

import app.ngp.graphql.Block
import app.ngp.graphql.NgpBlockedUsersQuery
import app.ngp.graphql.Player
import app.ngp.graphql.fragment.PlayerFields
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes the blocked-users answer: data { currentPlayer { ... on NGPCurrentPlayer { blocks { createdAt player } } } }. */
internal object NgpBlockedUsersQuery_ResponseAdapter {
  object Data : Adapter<NgpBlockedUsersQuery.Data> {
    private val RESPONSE_NAMES = listOf("currentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpBlockedUsersQuery.Data {
      var currentPlayer: NgpBlockedUsersQuery.CurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentPlayer = CurrentPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpBlockedUsersQuery.Data(currentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpBlockedUsersQuery.Data) {
      writer.name("currentPlayer")
      CurrentPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayer)
    }
  }

  object CurrentPlayer : Adapter<NgpBlockedUsersQuery.CurrentPlayer> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpBlockedUsersQuery.CurrentPlayer {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val onCurrentPlayer = if (ResponseTypenames.matches(typename, "NGPCurrentPlayer")) OnNGPCurrentPlayer.fromJson(reader, customScalarAdapters) else null
      return NgpBlockedUsersQuery.CurrentPlayer(
        __typename = typename ?: error("Field __typename is missing"),
        onNGPCurrentPlayer = onCurrentPlayer,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpBlockedUsersQuery.CurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPCurrentPlayer?.let { OnNGPCurrentPlayer.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPCurrentPlayer : Adapter<NgpBlockedUsersQuery.OnNGPCurrentPlayer> {
    private val RESPONSE_NAMES = listOf("blocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpBlockedUsersQuery.OnNGPCurrentPlayer {
      var blocks: List<Block>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> blocks = BlockAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpBlockedUsersQuery.OnNGPCurrentPlayer(blocks ?: error("Field blocks is missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpBlockedUsersQuery.OnNGPCurrentPlayer) {
      writer.name("blocks")
      BlockAdapter.obj().list().toJson(writer, customScalarAdapters, value.blocks)
    }
  }

  object BlockAdapter : Adapter<Block> {
    private val RESPONSE_NAMES = listOf("createdAt", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block {
      var createdAt: Any? = null
      var player: Player? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Block(
        createdAt = createdAt ?: error("Field createdAt is missing"),
        player = player ?: error("Field player is missing"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("player")
      PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  /** The player's __typename beside the fields of its playerFields fragment. */
  object PlayerAdapter : Adapter<Player> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fields: PlayerFields = PlayerFields_ResponseAdapter.fromJson(reader, customScalarAdapters)
      return Player(typename ?: error("Field __typename is missing"), fields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      PlayerFields_ResponseAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }
  }
}
