package adapter

import app.ngp.graphql.NgpFriendship_rejectInvitation
import app.ngp.graphql.RejectInvitationData
import app.ngp.graphql.adapter.NgpFriendship_rejectInvitation_ResponseAdapter
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into RejectInvitationData.
 */
internal object RejectInvitationAdapter : Adapter<RejectInvitationData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_rejectInvitation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationData {
    var _ngpFriendship_rejectInvitation: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpFriendship_rejectInvitation = NgpFriendship_rejectInvitation_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RejectInvitationData(
      ngpFriendship_rejectInvitation = _ngpFriendship_rejectInvitation as NgpFriendship_rejectInvitation?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectInvitationData) {
    writer.name("ngpFriendship_rejectInvitation")
    NgpFriendship_rejectInvitation_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpFriendship_rejectInvitation)
  }
}
