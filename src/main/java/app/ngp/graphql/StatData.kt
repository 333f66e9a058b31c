/*
 * Serves as query Data that holds a nullable aggregated stat value; toString labels it Data.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class StatData(
    val ngpStat_aggregatedStatValue: NgpStatAggregatedStatValue?,
) : Query.Data {
    override fun toString(): String {
        return "Data(ngpStat_aggregatedStatValue=$ngpStat_aggregatedStatValue)"
    }
}
