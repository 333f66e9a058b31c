package app.ngp.graphql

import app.graphql.fragments.StatOutcomeFragment

/**
 * statOutcome is non-nullable, so every submission entry carries an outcome.
 */
data class StatValueSubmission(
  val typename: String,
  val statOutcome: StatOutcomeFragment,
) {
  override fun toString(): String = "NgpStat_submitStatValuesAsInt(__typename=$typename, statOutcome=$statOutcome)"
}
