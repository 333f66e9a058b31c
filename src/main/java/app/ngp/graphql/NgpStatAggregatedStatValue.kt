/*
 * Holds a stat's aggregated value as a __typename plus AggregatedStatOutcome fragment data, both
 * required.
 */
package app.ngp.graphql

import app.graphql.fragment.AggregatedStatOutcome

data class NgpStatAggregatedStatValue(
  val __typename: String,
  val aggregatedStatOutcome: AggregatedStatOutcome
) {
  override fun toString(): String =
    "NgpStat_aggregatedStatValue(__typename=${__typename}, aggregatedStatOutcome=$aggregatedStatOutcome)"
}
