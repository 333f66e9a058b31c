/*
 * Wraps a nullable NgpPlayer as query data, printed as Data(ngpPlayer=...).
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class NgpPlayerData(val ngpPlayer: NgpPlayer?) : Query.Data {
    override fun toString(): String = "Data(ngpPlayer=$ngpPlayer)"
}
