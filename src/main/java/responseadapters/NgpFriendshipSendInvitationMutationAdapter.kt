package responseadapters

import app.ngp.graphql.NgpFriendshipSendInvitation
import app.ngp.graphql.NgpFriendshipSendInvitationMutation
import app.ngp.graphql.adapter.NgpFriendshipSendInvitation_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpFriendshipSendInvitationMutation.Data.
 */
internal object NgpFriendshipSendInvitationMutationAdapter : Adapter<NgpFriendshipSendInvitationMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpFriendshipSendInvitation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitationMutation.Data {
    var _ngpFriendshipSendInvitation: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpFriendshipSendInvitation = NgpFriendshipSendInvitation_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpFriendshipSendInvitationMutation.Data(
      ngpFriendshipSendInvitation = _ngpFriendshipSendInvitation as NgpFriendshipSendInvitation?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitationMutation.Data) {
    writer.name("ngpFriendshipSendInvitation")
    NgpFriendshipSendInvitation_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpFriendshipSendInvitation)
  }
}
