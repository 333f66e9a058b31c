/*
 * Mutation response data holding the list of stat submission results, which may be empty.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

data class StatSubmitData(
  val statValues: List<StatValueSubmission>,
) : Mutation.Data {
  override fun toString(): String = "Data(ngpStat_submitStatValuesAsInts=$statValues)"
}
