/*
 * Describes a GraphQL query with four variables: a nullable first_entities count, two ImageParams
 * and a RequestOptionsInput. serializeVariables hands the whole object to
 * PinotGamesSdkMenuPageSerializer, adapter() parses the response and rootField() builds the field
 * tree from the shared selections. equals, hashCode and toString are written by hand over the same
 * four values, and toString also prints a fixed entityCursor=null. document() throws, so only id()
 * and name() identify the operation.
 */
package app.ngp.graphql

import adapter.PinotGamesSdkMenuPageAdapter
import adapter.PinotGamesSdkMenuPageSerializer
import app.graphql.types.ImageParams
import app.graphql.types.QueryRootType
import app.graphql.types.RequestOptionsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.PinotGamesSdkMenuPageSelections

class PinotGamesSdkMenuPageQuery(
  public val first_entities: Int?,
  public val imageParamsForGamesIcon: ImageParams,
  public val imageParamsForBanner: ImageParams,
  public val pinotGamesSdkRequestOptionsInput: RequestOptionsInput,
) : Query<Query.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole instance, so the serializer decides which properties become variables and
    // in what order.
    PinotGamesSdkMenuPageSerializer.serialize(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Query.Data> = PinotGamesSdkMenuPageAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      QueryRootType.type()
  ).selections(PinotGamesSdkMenuPageSelections.SELECTIONS).build()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkMenuPageQuery) return false
    // Value equality over all four properties; first_entities uses ==, so two null counts compare
    // equal.
    return first_entities == other.first_entities && imageParamsForGamesIcon == other.imageParamsForGamesIcon && imageParamsForBanner == other.imageParamsForBanner && pinotGamesSdkRequestOptionsInput == other.pinotGamesSdkRequestOptionsInput
  }

  public override fun hashCode(): Int {
    // A null first_entities seeds 0. Example: first_entities = 2 gives 2, then 62 after the bare
    // multiply below, then 1922 plus the icon hash, and so on with Int wraparound on overflow.
    // Because the same four values are hashed that equals compares, equal queries always get equal
    // hashes.
    var result = first_entities ?. hashCode() ?: 0
    // entityCursor is always null and contributes 0
    result = (31 * result)
    result = (31 * result) + imageParamsForGamesIcon.hashCode() 
    result = (31 * result) + imageParamsForBanner.hashCode() 
    result = (31 * result) + pinotGamesSdkRequestOptionsInput.hashCode() 
    return result
  }

  /**
   * entityCursor is printed as a literal null, not read from any property.
   */
  public override fun toString(): String =
      "PinotGamesSdkMenuPageQuery(" +
    "first_entities=$first_entities, " +
    "entityCursor=null, " +
    "imageParamsForGamesIcon=$imageParamsForGamesIcon, " +
    "imageParamsForBanner=$imageParamsForBanner, " +
    "pinotGamesSdkRequestOptionsInput=$pinotGamesSdkRequestOptionsInput" +
    ")"

  public companion object {
    public const val OPERATION_ID: String = "5252d6e9-9535-4d5c-b1f1-03585183448f"

    public const val OPERATION_NAME: String = "PinotGamesSdkMenuPage"
  }
}
