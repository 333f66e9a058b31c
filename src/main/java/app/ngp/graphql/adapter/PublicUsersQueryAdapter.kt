package app.ngp.graphql.adapter

import app.ngp.graphql.NgpPublicUser
import app.ngp.graphql.PublicUsersData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into PublicUsersData.
 */
internal object PublicUsersQueryAdapter : Adapter<Query.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpPublicUsers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data {
    var _ngpPublicUsers: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpPublicUsers = NgpPublicUser_ResponseAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PublicUsersData(
      ngpPublicUsers = _ngpPublicUsers as List<NgpPublicUser?>?
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) {
    value as PublicUsersData
    writer.name("ngpPublicUsers")
    NgpPublicUser_ResponseAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
  }
}
