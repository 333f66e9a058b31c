package app.ngp.graphql

import app.adapters.RemoveFriendInputAdapter
import app.graphql.types.MutationRootType
import app.graphql.types.RemoveFriendInput
import app.ngp.graphql.adapter.NgpFriendship_removeFriend_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Removes a friend; the answer is one of the remove-friend success, not-found or error types. */
data class RemoveFriendQuery(
  val input: RemoveFriendInput
) : Mutation<RemoveFriendQuery.Data> {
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
    listOf(CompiledField.Builder(name = RESPONSE_NAME, type = ObjectType.Builder(name = "NgpFriendship_removeFriend").build()).build())
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    RemoveFriendInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun toString(): String = "NgpFriendshipRemoveFriendMutation(input=$input)"

  data class Data(
    val removeFriend: NgpFriendship_removeFriend?
  ) : Mutation.Data

  private object DataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf(RESPONSE_NAME)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var removeFriend: NgpFriendship_removeFriend? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeFriend = NgpFriendship_removeFriend_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(removeFriend)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name(RESPONSE_NAME)
      NgpFriendship_removeFriend_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.removeFriend)
    }
  }

  companion object {
    const val OPERATION_NAME: String = "NgpFriendshipRemoveFriend"

    const val RESPONSE_NAME: String = "ngpFriendship_removeFriend"
  }
}
