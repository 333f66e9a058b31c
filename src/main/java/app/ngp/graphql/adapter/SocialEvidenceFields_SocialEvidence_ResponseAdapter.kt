package app.ngp.graphql.adapter

import app.graphql.types.EvidenceKind
import app.ngp.graphql.fragment.SocialEvidenceFields.SocialEvidence
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SocialEvidence in the response JSON.
 */
internal object SocialEvidenceFields_SocialEvidence_ResponseAdapter : Adapter<SocialEvidence> {
  private val RESPONSE_NAMES: List<String> = listOf("type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidence {
    var _type: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _type = EvidenceKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SocialEvidence(
      type = (_type ?: error("Field type is missing")) as EvidenceKind
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidence) {
    writer.name("type")
    EvidenceKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
