package app.ngp.graphql.adapter

import app.ngp.graphql.FriendshipNotFoundError
import app.ngp.graphql.NgpFriendship_removeFriend
import app.ngp.graphql.RemoveFriendError
import app.ngp.graphql.RemoveFriendSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes NgpFriendship_removeFriend in the response JSON: the __typename picks which of
 * the three answers is filled.
 */
internal object NgpFriendship_removeFriend_ResponseAdapter : Adapter<NgpFriendship_removeFriend> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendship_removeFriend {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val success = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_RemoveFriendSuccess"))
      RemoveFriendSuccess(readString(reader, customScalarAdapters, "playerId")) else null
    reader.rewind()
    val notFound = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_FriendshipNotFoundError"))
      FriendshipNotFoundError(readString(reader, customScalarAdapters, "description")) else null
    reader.rewind()
    val failure = if (ResponseTypenames.matches(___typename as String?, "NGPFriendship_RemoveFriendError"))
      RemoveFriendError(readString(reader, customScalarAdapters, "description")) else null
    return NgpFriendship_removeFriend(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPFriendship_RemoveFriendSuccess = success,
      onNGPFriendship_FriendshipNotFoundError = notFound,
      onNGPFriendship_RemoveFriendError = failure
    )
  }

  /** Reads the one named field of an answer object (null when absent). */
  private fun readString(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, name: String): String? {
    var value: String? = null
    val names = listOf(name)
    while (true) {
      when (reader.selectName(names)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return value
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendship_removeFriend) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPFriendship_RemoveFriendSuccess?.let {
      writer.name("playerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, it.playerId)
    }
    value.onNGPFriendship_FriendshipNotFoundError?.let {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
    }
    value.onNGPFriendship_RemoveFriendError?.let {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
    }
  }
}
