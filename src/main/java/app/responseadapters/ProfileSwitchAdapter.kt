package app.responseadapters

import app.ngp.graphql.NgpProfileSwitch
import app.ngp.graphql.ProfileSwitchData
import app.ngp.graphql.adapter.NgpProfileSwitch_ResponseAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the ProfileSwitch mutation into ProfileSwitchData.
 */
internal object ProfileSwitchAdapter : Adapter<Mutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpProfileSwitch")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mutation.Data {
    var _switch: NgpProfileSwitch? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _switch = NgpProfileSwitch_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileSwitchData(profileSwitch = _switch)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mutation.Data) {
    writer.name("ngpProfileSwitch")
    NgpProfileSwitch_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, (value as ProfileSwitchData).profileSwitch)
  }
}
