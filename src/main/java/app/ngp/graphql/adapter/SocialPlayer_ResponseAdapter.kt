package app.ngp.graphql.adapter

import app.graphql.types.RecommendationReason
import app.ngp.graphql.CurrentPlayer
import app.ngp.graphql.CurrentPlayer2
import app.ngp.graphql.CurrentPlayerRecommendations
import app.ngp.graphql.Friendship
import app.ngp.graphql.FriendshipReceivedInvitation
import app.ngp.graphql.FriendshipRecommendation
import app.ngp.graphql.NgpCurrentPlayer3
import app.ngp.graphql.OnNGPCurrentPlayer
import app.ngp.graphql.Player2
import app.ngp.graphql.PlayerFragment
import app.ngp.graphql.SenderInfo
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The social queries' objects: a player (read through PlayerFragment's fields), the current
 * player's friendships, received invitations and friend recommendations.
 */
internal object SocialPlayer_ResponseAdapter {
  object Player : Adapter<Player2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player2 =
        PlayerFragment_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters).let {
          Player2(it.__typename, it.playerFields, it.presenceFields, it.friendshipFields, it.socialEvidenceFields, it.blockFields)
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player2) =
        PlayerFragment_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters,
            PlayerFragment(value.__typename, value.playerFields, value.presenceFields, value.friendshipFields, value.socialEvidenceFields, value.blockFields))
  }

  object Sender : Adapter<SenderInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SenderInfo =
        PlayerFragment_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters).let {
          SenderInfo(it.__typename, it.playerFields, it.presenceFields, it.friendshipFields, it.socialEvidenceFields, it.blockFields)
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SenderInfo) =
        PlayerFragment_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters,
            PlayerFragment(value.__typename, value.playerFields, value.presenceFields, value.friendshipFields, value.socialEvidenceFields, value.blockFields))
  }

  object FriendshipItem : Adapter<Friendship> {
    private val NAMES = listOf("createdAt", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friendship {
      var createdAt: Any? = null
      var player: Player2? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> player = Player.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Friendship(createdAt ?: error("Field createdAt is missing"), player ?: error("Field player is missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friendship) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("player")
      Player.toJson(writer, customScalarAdapters, value.player)
    }
  }

  object Invitation : Adapter<FriendshipReceivedInvitation> {
    private val NAMES = listOf("createdAt", "sender")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipReceivedInvitation {
      var createdAt: Any? = null
      var sender: SenderInfo? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> sender = Sender.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FriendshipReceivedInvitation(createdAt ?: error("Field createdAt is missing"), sender ?: error("Field sender is missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipReceivedInvitation) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("sender")
      Sender.toJson(writer, customScalarAdapters, value.sender)
    }
  }

  object Recommendation : Adapter<FriendshipRecommendation> {
    private val NAMES = listOf("recommendationReason", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendation {
      var reason: RecommendationReason? = null
      var player: Player2? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> reader.nextString()!!.let { raw -> reason = RecommendationReason.values().firstOrNull { it.rawValue == raw } ?: RecommendationReason.UNKNOWN__ }
          1 -> player = Player.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FriendshipRecommendation(reason ?: error("Field recommendationReason is missing"), player ?: error("Field player is missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendation) {
      writer.name("recommendationReason")
      writer.value(value.recommendationReason.rawValue)
      writer.name("player")
      Player.toJson(writer, customScalarAdapters, value.player)
    }
  }

  /** The current player with its friendships: {__typename, id, friendships}. */
  object WithFriendships : Adapter<NgpCurrentPlayer3> {
    private val NAMES = listOf("__typename", "id", "friendships")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlayer3 {
      var typename: String? = null
      var id: String? = null
      var friendships: List<Friendship?>? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> friendships = FriendshipItem.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpCurrentPlayer3(typename ?: error("Field __typename is missing"),
          OnNGPCurrentPlayer(id ?: error("Field id is missing"), friendships ?: error("Field friendships is missing")))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlayer3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.id)
      writer.name("friendships")
      FriendshipItem.obj().nullable().list().toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.friendships)
    }
  }

  /** The current player with its received invitations, read when __typename is NGPCurrentPlayer. */
  object WithInvitations : Adapter<CurrentPlayer2> {
    private val NAMES = listOf("__typename", "id", "receivedInvitations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayer2 {
      var typename: String? = null
      var id: String? = null
      var invitations: List<FriendshipReceivedInvitation>? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> invitations = Invitation.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val on = if (id != null && invitations != null) CurrentPlayer2.OnNGPCurrentPlayer(id, invitations) else null
      return CurrentPlayer2(typename ?: error("Field __typename is missing"), on)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayer2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPCurrentPlayer?.let {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, it.id)
        writer.name("receivedInvitations")
        Invitation.obj().list().toJson(writer, customScalarAdapters, it.receivedInvitations)
      }
    }
  }

  /** The current player with its friend recommendations: {__typename, id, friendshipRecommendations}. */
  object WithRecommendations : Adapter<CurrentPlayer> {
    private val NAMES = listOf("__typename", "id", "friendshipRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayer {
      var typename: String? = null
      var id: String? = null
      var recommendations: List<FriendshipRecommendation>? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> recommendations = Recommendation.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurrentPlayer(typename ?: error("Field __typename is missing"),
          CurrentPlayerRecommendations(id ?: error("Field id is missing"), recommendations ?: error("Field friendshipRecommendations is missing")))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.id)
      writer.name("friendshipRecommendations")
      Recommendation.obj().list().toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.friendshipRecommendations)
    }
  }
}
