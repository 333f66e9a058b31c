/*
 * Describes one Apollo GraphQL query that takes a single leaderboardName string variable. Apollo
 * calls serializeVariables to write that variable, adapter() to parse the response into
 * Query.Data, and rootField() for the selection tree under the query root. document() throws, so
 * the operation is known only by id() and name(). Equality and hashing use leaderboardName only.
 */
package app.ngp.graphql

import app.graphql.types.QueryRootType
import app.ngp.graphql.adapter.LeaderboardInfoDataAdapter
import app.ngp.graphql.selections.LeaderboardInfoQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class LeaderboardInfoQuery(
  public val leaderboardName: String,
) : Query<Query.Data> {
  public override fun adapter(): Adapter<Query.Data> = LeaderboardInfoDataAdapter.obj()

  /**
   * This always throws IllegalStateException, so code that needs the query text cannot get it
   * here.
   */
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardInfoQuery) return false

    if (leaderboardName != other.leaderboardName) return false

    return true
  }

  public override fun hashCode(): Int = leaderboardName.hashCode()

  /**
   * This is a fixed string that is the same for every instance, whatever leaderboardName holds.
   */
  public override fun id(): String = "a6f03ba4-9e1f-44ff-9ecc-195fb7812651"

  public override fun name(): String = "LeaderboardInfo"

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  ).selections(LeaderboardInfoQuerySelections.selections).build()

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    // The name is written as a JSON string exactly as given, and no check is made on it here, even
    // when it is empty.
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
  }

  public override fun toString(): String =
      "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"

  public companion object {
  }
}
