/*
 * Describes one Apollo GraphQL mutation that carries a single tokenScope variable. Apollo calls
 * serializeVariables to write that variable, adapter() to read the response into Mutation.Data,
 * and rootField() for the selection tree under the mutation root. document() throws, so id() and
 * name() are the only identifiers it returns. Equality, hashing and toString rely on tokenScope
 * alone.
 */
package app.ngp.graphql

import app.graphql.types.MutationRootType
import app.graphql.types.TokenScope
import app.ngp.graphql.adapter.CreateAutoLoginTokenDataAdapter
import app.ngp.graphql.selections.CreateAutoLoginTokenMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class CreateAutoLoginTokenMutation(
  public val tokenScope: TokenScope,
) : Mutation<Mutation.Data> {
  public override fun adapter(): Adapter<Mutation.Data> = CreateAutoLoginTokenDataAdapter.obj()

  /**
   * Every call throws IllegalStateException, so no caller can get the document text from this
   * method.
   */
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateAutoLoginTokenMutation) return false

    if (tokenScope != other.tokenScope) return false

    return true
  }

  /**
   * This agrees with equals: two instances with the same tokenScope are equal and have the same
   * hash.
   */
  public override fun hashCode(): Int = tokenScope.hashCode()

  /**
   * This is a fixed string that is the same for every instance, whatever tokenScope holds.
   */
  public override fun id(): String = "b941e86a-7f78-410d-839f-b8594a99fd42"

  public override fun name(): String = "createAutoLoginToken"

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationRootType.type
  ).selections(CreateAutoLoginTokenMutationSelections.selections).build()

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("tokenScope")
    // The scope is written as its rawValue string, not as the Kotlin constant name.
    tokenScope.rawValue.let { writer.value(it) }
  }

  public override fun toString(): String =
      "CreateAutoLoginTokenMutation(tokenScope=${ tokenScope })"

  public companion object {
  }
}
