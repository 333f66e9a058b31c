package app.ngp.graphql.adapter

import app.ngp.graphql.AccessToken
import app.ngp.graphql.NgpAuthenticatedUser
import app.ngp.graphql.OnNGPProfileSwitchSuccess
import app.ngp.graphql.Profile
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPProfileSwitchSuccess in the response JSON.
 */
internal object OnNGPProfileSwitchSuccess_ResponseAdapter : Adapter<OnNGPProfileSwitchSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchSuccess {
    var _accessToken: Any? = null
    var _ngpProfile: Any? = null
    var _ngpAuthenticatedUser: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _accessToken = AccessToken_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> _ngpProfile = Profile_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        2 -> _ngpAuthenticatedUser = NgpAuthenticatedUser_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPProfileSwitchSuccess(
      accessToken = (_accessToken ?: error("Field accessToken is missing")) as AccessToken,
      ngpProfile = (_ngpProfile ?: error("Field ngpProfile is missing")) as Profile,
      ngpAuthenticatedUser = _ngpAuthenticatedUser as NgpAuthenticatedUser?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProfileSwitchSuccess) {
    writer.name("accessToken")
    AccessToken_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.accessToken)
    writer.name("ngpProfile")
    Profile_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpProfile)
    writer.name("ngpAuthenticatedUser")
    NgpAuthenticatedUser_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
  }
}
