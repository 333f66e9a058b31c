/*
 * Describes a GraphQL query for an Apollo client. The client reads the operation id and name from
 * the companion, calls serializeVariables to write leaderboardName and maxEntries, and reads the
 * response with the adapter and the selection tree from rootField. The query text is not held
 * here, so the operation can be named by its id but not sent as text.
 */
package app.ngp.graphql

import app.graphql.types.QueryRootType
import app.ngp.graphql.adapter.LeaderboardTopEntriesPrevOccurrenceAdapter
import app.ngp.graphql.selections.LeaderboardSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Retrieves the top entries on the previous occurrence of a leaderboard.
 */
public class LeaderboardTopEntriesPrevOccurrenceQuery(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<Query.Data> {
  public override fun id(): String = OPERATION_ID

  /**
   * Always throws, so any code path that asks this operation for its query text fails at this
   * call.
   */
  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes both variables as name/value pairs in this order. Neither is nullable, so the plain
    // String and Int adapters are used.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  public override fun adapter(): Adapter<Query.Data> =
      LeaderboardTopEntriesPrevOccurrenceAdapter.obj()

  public override fun rootField(): CompiledField {
    // The root field is named data on the query root type, and LeaderboardSelections.root supplies
    // the fields selected under it.
    val builder = CompiledField.Builder("data", QueryRootType.type)
    return builder.selections(LeaderboardSelections.root).build()
  }

  public override fun equals(other: Any?): Boolean = other is LeaderboardTopEntriesPrevOccurrenceQuery &&
      leaderboardName == other.leaderboardName && maxEntries == other.maxEntries

  /**
   * Int.hashCode is the value itself, so for example a name hashing to 10 with maxEntries 5 gives
   * 10 * 31 + 5 = 315.
   */
  public override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = result * 31 + maxEntries.hashCode()
    return result
  }

  public override fun toString(): String =
      "LeaderboardTopEntriesPrevOccurrenceQuery(leaderboardName=${leaderboardName}, maxEntries=${maxEntries})"

  public companion object {
    /**
     * Returned by id(). It lives in the companion, so every instance reports the same id.
     */
    public val OPERATION_ID: String = "bb68393a-fa1d-4984-83bd-0428cc9bbe0b"

    public val OPERATION_NAME: String = "LeaderboardTopEntriesPrevOccurrence"
  }
}
