package app.ngp.graphql.adapter

import app.ngp.graphql.PlayerFragment
import app.ngp.graphql.fragment.BlockFields
import app.ngp.graphql.fragment.FriendshipFields
import app.ngp.graphql.fragment.PlayerFields
import app.ngp.graphql.fragment.PresenceFields
import app.ngp.graphql.fragment.SocialEvidenceFields
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PlayerFragment in the response JSON.
 */
internal object PlayerFragment_ResponseAdapter : Adapter<PlayerFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFragment {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _playerFields = PlayerFields_ResponseAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val _presenceFields = PresenceFields_ResponseAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val _friendshipFields = FriendshipFields_ResponseAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val _socialEvidenceFields = SocialEvidenceFields_ResponseAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val _blockFields = BlockFields_ResponseAdapter.fromJson(reader, customScalarAdapters)
    return PlayerFragment(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      playerFields = _playerFields,
      presenceFields = _presenceFields,
      friendshipFields = _friendshipFields,
      socialEvidenceFields = _socialEvidenceFields,
      blockFields = _blockFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PlayerFields_ResponseAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    PresenceFields_ResponseAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    FriendshipFields_ResponseAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
    SocialEvidenceFields_ResponseAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
    BlockFields_ResponseAdapter.toJson(writer, customScalarAdapters, value.blockFields)
  }
}
