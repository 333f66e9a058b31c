/*
 * Wraps the nullable ngpCurrentPlayer as a query's Data result, with equality on that one field. A
 * null player hashes to 0, so any two empty results are equal and share a hash.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

class CurrentPlayerData2(
    val ngpCurrentPlayer: CurrentPlayer?
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentPlayerData2) return false
        if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false
        return true
    }

    override fun hashCode(): Int {
        return ngpCurrentPlayer?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
    }
}
