/*
 * Query result data with one nullable ngpCurrentPlayer field, printed with the label Data.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public data class CurrentPlayerData(
  public val ngpCurrentPlayer: NgpCurrentPlayer3?,
) : Query.Data {
  public override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
