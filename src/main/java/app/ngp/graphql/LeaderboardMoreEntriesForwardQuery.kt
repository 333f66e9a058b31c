/*
 * Builds an Apollo query that fetches further entries of a named leaderboard, paging forward with
 * an optional page size and an optional cursor. The client identifies the operation through id()
 * and name() and writes the three inputs as JSON through serializeVariables. It then decodes the
 * response into NgpLeaderboardData with the adapter, guided by the selection tree under the query
 * root. document() throws, so the query text cannot be read at runtime. equals and hashCode cover
 * all three inputs, so queries with the same leaderboard, page size and cursor are interchangeable
 * as map or set keys.
 */
package app.ngp.graphql

import app.graphql.types.QueryRootType
import adapter.LeaderboardMoreEntriesDataAdapter as LeaderboardMoreEntriesForwardDataAdapter
import app.ngp.graphql.NgpLeaderboardData as LeaderboardMoreEntriesForwardData
import selections.LeaderboardMoreEntriesSelections2 as LeaderboardMoreEntriesForwardSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LeaderboardMoreEntriesForwardQuery(
  leaderboardName: String,
  first: Int?,
  after: String?
) : Query<LeaderboardMoreEntriesForwardData> {
    val leaderboardName: String

    /**
     * Page size; may be null, in which case it is still written to the variables as JSON null.
     */
    val first: Int?

    val after: String?

    init {
        var leaderboardName = leaderboardName
        var first = first
        var after = after
        this.leaderboardName = leaderboardName;
        this.first = first;
        this.after = after
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Keys are written in the fixed order leaderboardName, first, after, and a null first or after
     * is written as an explicit JSON null rather than left out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, after)
    }

    override fun adapter(): Adapter<LeaderboardMoreEntriesForwardData> {
        // obj() wraps the data adapter so the response is read as one JSON object.
        return LeaderboardMoreEntriesForwardDataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        // Root is the "data" field of the query root type, and its selections list the fields the
        // response is mapped from.
        return CompiledField.Builder("data", QueryRootType.type)
        .selections(LeaderboardMoreEntriesForwardSelections.root)
            .build()
    }

    override fun document(): String = throw IllegalStateException(
            "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardMoreEntriesForwardQuery) return false
        if (this.leaderboardName != other.leaderboardName) return false
        if (this.first != other.first) return false
        if (this.after != other.after) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: with leaderboardName hashing to h and both first and after null, the result is
        // (h*31+0)*31+0 = 961h, wrapping silently on Int overflow.
        var hash = leaderboardName.hashCode();
        hash = hash * 31 + (first?.hashCode() ?: 0);
        hash = hash * 31 + (after?.hashCode() ?: 0);
        return hash
    }

    override fun toString(): String {
        return "LeaderboardMoreEntriesForwardQuery(leaderboardName=${leaderboardName}, first=${first}, after=${after})"
    }

    private companion object {
        /**
         * Returned by id() for every instance, whatever its variables.
         */
        val OPERATION_ID: String = "12b22ffb-26e3-4f94-ade9-bb2dc115d74d"

        val OPERATION_NAME: String = "LeaderboardMoreEntriesForward"
    }
}
