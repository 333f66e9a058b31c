package app.ngp.graphql.adapter

import app.ngp.graphql.LeaderboardInfo
import app.ngp.graphql.OnNGPLeaderboard2
import app.ngp.graphql.RecurringState
import app.ngp.graphql.RecurringState2
import app.ngp.graphql.fragment.RecurringStateEntries
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a leaderboard's info (name, totalPlayerEntries, recurringState) from the object that holds
 * it; the callers keep it only when the object's __typename is NGPLeaderboard.
 */
internal object LeaderboardInfo_ResponseAdapter {
  private val NAMES: List<String> = listOf("__typename", "name", "totalPlayerEntries", "recurringState")
  private val STATE_NAMES: List<String> = listOf("__typename")

  class Fields(val typename: String, val name: String?, val totalPlayerEntries: Int?, val stateTypename: String?)

  /** Reads the object's fields; the caller has begun the object and ends it. */
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Fields {
    var typename: String? = null
    var name: String? = null
    var total: Int? = null
    var state: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> state = if (reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); null } else readState(reader, customScalarAdapters)
        else -> break
      }
    }
    return Fields(typename ?: error("Field __typename is missing"), name, total, state)
  }

  private fun readState(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
    reader.beginObject()
    var typename: String? = null
    while (true) {
      when (reader.selectName(STATE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.endObject()
    return typename ?: error("Field __typename is missing")
  }

  fun info(fields: Fields): LeaderboardInfo = LeaderboardInfo(
    name = fields.name ?: error("Field name is missing"),
    totalPlayerEntries = fields.totalPlayerEntries,
    recurringState = fields.stateTypename?.let { RecurringState2(it, RecurringStateEntries(it)) }
  )

  fun onLeaderboard(fields: Fields): OnNGPLeaderboard2 = OnNGPLeaderboard2(
    name = fields.name ?: error("Field name is missing"),
    totalPlayerEntries = fields.totalPlayerEntries,
    recurringState = fields.stateTypename?.let { RecurringState(it, RecurringStateEntries(it)) }
  )

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, totalPlayerEntries: Int?, stateTypename: String?) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, name)
    writer.name("totalPlayerEntries")
    NullableIntAdapter.toJson(writer, customScalarAdapters, totalPlayerEntries)
    writer.name("recurringState")
    if (stateTypename == null) writer.nullValue() else {
      writer.beginObject()
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, stateTypename)
      writer.endObject()
    }
  }
}
