package app.ngp.graphql.adapter

import app.ngp.graphql.FriendshipAcceptInvitation
import app.ngp.graphql.NgpFriendshipAcceptInvitationData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpFriendshipAcceptInvitationData.
 */
internal object FriendshipInvitationAdapter : Adapter<Mutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("friendshipAcceptInvitation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mutation.Data {
    var _friendshipAcceptInvitation: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _friendshipAcceptInvitation = FriendshipAcceptInvitation_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpFriendshipAcceptInvitationData(
      friendshipAcceptInvitation = _friendshipAcceptInvitation as FriendshipAcceptInvitation?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mutation.Data) {
    value as NgpFriendshipAcceptInvitationData
    writer.name("friendshipAcceptInvitation")
    FriendshipAcceptInvitation_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.friendshipAcceptInvitation)
  }
}
