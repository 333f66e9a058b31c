package operations

import app.adapters.RemoveBlockInputAdapter
import app.graphql.types.MutationRootType
import app.graphql.types.PlayerPrivacyRemoveBlockInput
import app.ngp.graphql.NgpPlayerPrivacyRemovePlayerBlock
import app.ngp.graphql.OnNgpPlayerPrivacyPlayerBlockNotFoundError
import app.ngp.graphql.PlayerBlockRemovedSuccess
import app.ngp.graphql.adapter.ResponseTypenames
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Unblocks a player; the answer is the unblock success (with the unblocked id) or block-not-found. */
data class PlayerPrivacyRemoveBlockMutation(
  val removePlayerBlockInput: PlayerPrivacyRemoveBlockInput
) : Mutation<PlayerPrivacyRemoveBlockMutation.Data> {
  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun document(): String = throw IllegalStateException(
    "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
  )

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationRootType.type
  ).selections(
    listOf(CompiledField.Builder(name = RESPONSE_NAME, type = ObjectType.Builder(name = "NgpPlayerPrivacy_removePlayerBlock").build()).build())
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    RemoveBlockInputAdapter.obj().toJson(writer, customScalarAdapters, removePlayerBlockInput)
  }

  override fun toString(): String = "NgpPlayerPrivacyRemovePlayerBlockMutation(input=$removePlayerBlockInput)"

  data class Data(val removePlayerBlock: NgpPlayerPrivacyRemovePlayerBlock?) : Mutation.Data

  private object DataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf(RESPONSE_NAME)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var answer: NgpPlayerPrivacyRemovePlayerBlock? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> answer = AnswerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(answer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name(RESPONSE_NAME)
      AnswerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.removePlayerBlock)
    }
  }

  /** The __typename picks which answer is filled; each answer has one field. */
  private object AnswerAdapter : Adapter<NgpPlayerPrivacyRemovePlayerBlock> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyRemovePlayerBlock {
      val typename = readString(reader, customScalarAdapters, "__typename")
      reader.rewind()
      val success = if (ResponseTypenames.matches(typename, "NGPPlayerPrivacy_RemovePlayerBlockSuccess"))
        PlayerBlockRemovedSuccess(readString(reader, customScalarAdapters, "unblockedId")) else null
      reader.rewind()
      val notFound = if (ResponseTypenames.matches(typename, "NGPPlayerPrivacy_PlayerBlockNotFoundError"))
        OnNgpPlayerPrivacyPlayerBlockNotFoundError(readString(reader, customScalarAdapters, "description")) else null
      return NgpPlayerPrivacyRemovePlayerBlock(
        __typename = typename ?: error("Field __typename is missing"),
        onNGPPlayerPrivacy_RemovePlayerBlockSuccess = success,
        onNGPPlayerPrivacy_PlayerBlockNotFoundError = notFound,
      )
    }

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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerPrivacyRemovePlayerBlock) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPlayerPrivacy_RemovePlayerBlockSuccess?.let {
        writer.name("unblockedId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.unblockedId)
      }
      value.onNGPPlayerPrivacy_PlayerBlockNotFoundError?.let {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
      }
    }
  }

  companion object {
    const val OPERATION_NAME: String = "NgpPlayerPrivacyRemovePlayerBlock"

    const val RESPONSE_NAME: String = "ngpPlayerPrivacy_removePlayerBlock"
  }
}
