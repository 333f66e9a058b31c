/*
 * Pairs a GraphQL typename with the aggregated stat outcome fragment of one submission, which is
 * never null.
 */
package app.ngp.graphql

import app.graphql.fragment.AggregatedStatOutcome

data class StatValueSubmission(
  val typename: String,
  val statOutcome: AggregatedStatOutcome,
) {
  override fun toString(): String = "NgpStat_submitStatValuesAsInt(__typename=$typename, statOutcome=$statOutcome)"
}
