/*
 * Describes a GraphQL query with no variables to the Apollo runtime: name() and id() return the
 * companion constants, adapter() supplies the parser for the AchievementsData response, and
 * rootField() builds the compiled root from AchievementsSelections under the query root type.
 * Calling document() throws IllegalStateException, so the operation identifier is the only form of
 * the query this class supplies.
 */
package app.ngp.graphql

import adapter.AchievementsDataAdapter
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.AchievementsSelections

public class AchievementsQuery() : Query<AchievementsData> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<AchievementsData> = AchievementsDataAdapter.obj()

  public override fun rootField(): CompiledField {
    val _rootField = CompiledField.Builder(
      name = "data",
      type = QueryRootType.type
    ).selections(
      selections = AchievementsSelections.root
    ).build()
    return _rootField
  }

  /**
   * Writes nothing, since the query takes no arguments.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public companion object {
    public const val OPERATION_ID: String = "a98bd786-5412-4034-be35-a32d6c5c4aa6"

    public val OPERATION_NAME: String
      get() = "Achievements"
  }
}
