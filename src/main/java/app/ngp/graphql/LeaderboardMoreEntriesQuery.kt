/*
 * Describes a parameterised leaderboard page query. The three constructor values are the
 * operation's variables, which serializeVariables writes to JSON, while rootField() and adapter()
 * tell the Apollo runtime which selections to request and how to parse the NgpLeaderboardData
 * response. Equality and hashing cover all three variables, so two requests for the same
 * leaderboard, page size and cursor compare equal. Calling document() throws
 * IllegalStateException, and the operation is identified by OPERATION_ID.
 */
package app.ngp.graphql

import adapter.LeaderboardMoreEntriesDataAdapter
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.LeaderboardMoreEntriesSelections2
import text.ToStringHelper
import java.io.IOException

public class LeaderboardMoreEntriesQuery(
  public val leaderboardName: String,
  public val first: Int?,
  public val after: String?,
) : Query<NgpLeaderboardData> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<NgpLeaderboardData> =
      LeaderboardMoreEntriesDataAdapter.obj()

  public override fun rootField(): CompiledField {
    val _rootField = CompiledField.Builder(
      name = "data",
      type = QueryRootType.type
    ).selections(
      selections = LeaderboardMoreEntriesSelections2.root
    ).build()
    return _rootField
  }

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the variables in declaration order, each name followed by its value. leaderboardName
    // is non-null, while first and after go through the nullable adapters, which emit JSON null
    // when unset.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)

    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, first)

    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, after)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesQuery) return false

    if (leaderboardName != other.leaderboardName) return false
    if (first != other.first) return false
    if (after != other.after) return false

    return true
  }

  /**
   * A null first or after adds 0; with both null the result is hash(leaderboardName) * 961.
   */
  public override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (first?.hashCode() ?: 0)
    result = 31 * result + (after?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = ToStringHelper.appendClosing(
      StringBuilder("LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardName=").append(leaderboardName)
          .append(", first=").append(first).append(", after="), after, ')')

  /**
   * id() returns OPERATION_ID and name() returns OPERATION_NAME.
   */
  public companion object {
    public const val OPERATION_ID: String = "845ac635-1369-42d6-bbab-0ade7ce3f092"

    public val OPERATION_NAME: String
      get() = "LeaderboardMoreEntriesForwardPrevOccurrence"
  }
}
