package app.ngp.graphql.adapter

import app.ngp.graphql.fragment.SocialEvidenceFields
import app.ngp.graphql.fragment.SocialEvidenceFields.SocialEvidence
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SocialEvidenceFields in the response JSON.
 */
internal object SocialEvidenceFields_ResponseAdapter : Adapter<SocialEvidenceFields> {
  private val RESPONSE_NAMES: List<String> = listOf("socialEvidence")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields {
    var _socialEvidence: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _socialEvidence = SocialEvidenceFields_SocialEvidence_ResponseAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SocialEvidenceFields(
      socialEvidence = (_socialEvidence ?: error("Field socialEvidence is missing")) as List<SocialEvidence>
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFields) {
    writer.name("socialEvidence")
    SocialEvidenceFields_SocialEvidence_ResponseAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.socialEvidence)
  }
}
