package app.graphql.adapter

import app.ngp.graphql.DuplicatePlayerBlockError
import app.ngp.graphql.OnNgpPlayerPrivacyAddPlayerBlockSuccess
import app.ngp.graphql.PlayerBlockResult
import app.ngp.graphql.PlayerToBeBlockedNotFoundError
import app.ngp.graphql.PrivacyAddBlockData
import app.ngp.graphql.SelfPlayerBlockError
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the add-block mutation's response into PrivacyAddBlockData: the result's __typename and
 * the part it names (the blocked id on success, an error's description otherwise).
 */
internal object MutationDataAdapter : Adapter<PrivacyAddBlockData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_addPlayerBlock")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacyAddBlockData {
    var _result: PlayerBlockResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _result = Result.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PrivacyAddBlockData(_result)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacyAddBlockData) {
    writer.name("ngpPlayerPrivacy_addPlayerBlock")
    Result.obj().nullable().toJson(writer, customScalarAdapters, value.playerBlockResult)
  }

  private object Result : Adapter<PlayerBlockResult> {
    private val NAMES = listOf("__typename", "blockedId", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBlockResult {
      var typename: String? = null
      var blockedId: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> blockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val t = typename ?: error("Field __typename is missing")
      return PlayerBlockResult(
        typename = t,
        addPlayerBlockSuccess = if (ResponseTypenames.matches(t, "NGPPlayerPrivacy_AddPlayerBlockSuccess")) OnNgpPlayerPrivacyAddPlayerBlockSuccess(blockedId) else null,
        selfPlayerBlockError = if (ResponseTypenames.matches(t, "NGPPlayerPrivacy_SelfPlayerBlockError")) SelfPlayerBlockError(description) else null,
        duplicatePlayerBlockError = if (ResponseTypenames.matches(t, "NGPPlayerPrivacy_DuplicatePlayerBlockError")) DuplicatePlayerBlockError(description) else null,
        playerToBeBlockedNotFoundError = if (ResponseTypenames.matches(t, "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError")) PlayerToBeBlockedNotFoundError(description) else null
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerBlockResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      value.addPlayerBlockSuccess?.let {
        writer.name("blockedId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.blockedId)
      }
      val description = value.selfPlayerBlockError?.description ?: value.duplicatePlayerBlockError?.description
          ?: value.playerToBeBlockedNotFoundError?.description
      if (value.addPlayerBlockSuccess == null && (value.selfPlayerBlockError != null || value.duplicatePlayerBlockError != null || value.playerToBeBlockedNotFoundError != null)) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, description)
      }
    }
  }
}
