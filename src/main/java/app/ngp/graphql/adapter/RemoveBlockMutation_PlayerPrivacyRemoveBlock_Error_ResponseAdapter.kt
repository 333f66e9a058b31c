package app.ngp.graphql.adapter

import app.ngp.graphql.RemoveBlockMutation.PlayerPrivacyRemoveBlock.Error
import app.ngp.graphql.RemoveBlockMutation.PlayerPrivacyRemoveBlock.OnNgpgenericError
import app.ngp.graphql.RemoveBlockMutation.PlayerPrivacyRemoveBlock.OnNgpnotAuthenticatedError
import app.ngp.graphql.RemoveBlockMutation.PlayerPrivacyRemoveBlock.OnNgpprivacyInputValidationError
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Error in the response JSON.
 */
internal object RemoveBlockMutation_PlayerPrivacyRemoveBlock_Error_ResponseAdapter : Adapter<Error> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _onNGPGenericError = if (ResponseTypenames.matches(___typename as String?, "NGPGenericError")) RemoveBlockMutation_PlayerPrivacyRemoveBlock_OnNgpgenericError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPNotAuthenticatedError = if (ResponseTypenames.matches(___typename as String?, "NGPNotAuthenticatedError")) RemoveBlockMutation_PlayerPrivacyRemoveBlock_OnNgpnotAuthenticatedError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val _onNGPPrivacyInputValidationError = if (ResponseTypenames.matches(___typename as String?, "NGPPrivacyInputValidationError")) RemoveBlockMutation_PlayerPrivacyRemoveBlock_OnNgpprivacyInputValidationError_ResponseAdapter.fromJson(reader, customScalarAdapters) else null
    return Error(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      onNGPGenericError = _onNGPGenericError,
      onNGPNotAuthenticatedError = _onNGPNotAuthenticatedError,
      onNGPPrivacyInputValidationError = _onNGPPrivacyInputValidationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPGenericError?.let { RemoveBlockMutation_PlayerPrivacyRemoveBlock_OnNgpgenericError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPNotAuthenticatedError?.let { RemoveBlockMutation_PlayerPrivacyRemoveBlock_OnNgpnotAuthenticatedError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPPrivacyInputValidationError?.let { RemoveBlockMutation_PlayerPrivacyRemoveBlock_OnNgpprivacyInputValidationError_ResponseAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
