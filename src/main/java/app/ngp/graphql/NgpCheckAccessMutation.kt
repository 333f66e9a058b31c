/*
 * Describes a GraphQL mutation whose three variables are optional strings: an NGP token, a gamer
 * access token and a gameplay session id. An Apollo client takes the id and name from the
 * companion, calls serializeVariables to write the variables, and reads the result through
 * NgpCheckAccessDataAdapter and the selection tree from rootField. document() always throws, so
 * the mutation text cannot be obtained from this class.
 */
package app.ngp.graphql

import app.graphql.types.MutationRootType
import app.ngp.graphql.adapter.NgpCheckAccessDataAdapter
import app.ngp.graphql.selections.NgpCheckAccessSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public class NgpCheckAccessMutation(
  public val ngpToken: String?,
  public val gamerAccessToken: String?,
  public val gameplaySessionId: String?,
) : Mutation<Mutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Each variable is written even when it is null. The nullable string adapter writes an
    // explicit JSON null, so the key is never left out.
    writer.name("ngpToken")
    __ngpToken.toJson(writer, customScalarAdapters, ngpToken)
    writer.name("gamerAccessToken")
    __gamerAccessToken.toJson(writer, customScalarAdapters, gamerAccessToken)
    writer.name("gameplaySessionId")
    __gameplaySessionId.toJson(writer, customScalarAdapters, gameplaySessionId)
  }

  public override fun adapter(): Adapter<Mutation.Data> = NgpCheckAccessDataAdapter.obj()

  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", MutationRootType.type)
    // The root field is named data on the mutation root type, and NgpCheckAccessSelections.root
    // supplies its selections.
    return builder.selections(NgpCheckAccessSelections.root).build()
  }

  public override fun equals(other: Any?): Boolean = other is NgpCheckAccessMutation &&
      ngpToken == other.ngpToken && gamerAccessToken == other.gamerAccessToken &&
      gameplaySessionId == other.gameplaySessionId

  /**
   * Kotlin's hashCode on a null String? returns 0, so an instance with all three values null
   * hashes to (0 * 31 + 0) * 31 + 0 = 0.
   */
  public override fun hashCode(): Int {
    var result = ngpToken.hashCode()
    result = result * 31 + gamerAccessToken.hashCode()
    result = result * 31 + gameplaySessionId.hashCode()
    return result
  }

  public override fun toString(): String =
      "NgpCheckAccessMutation(ngpToken=${ngpToken}, gamerAccessToken=${gamerAccessToken}, gameplaySessionId=${gameplaySessionId})"

  public companion object {
    public val OPERATION_ID: String = "d2febed1-8877-4f08-9d4d-ba1dee9dad11"

    public val OPERATION_NAME: String = "NgpCheckAccess"

    /**
     * These three adapters are private and are shared by all instances. In this class only
     * serializeVariables reads them.
     */
    private val __ngpToken: NullableAdapter<String> = NullableStringAdapter

    private val __gamerAccessToken: NullableAdapter<String> = NullableStringAdapter

    private val __gameplaySessionId: NullableAdapter<String> = NullableStringAdapter
  }
}
