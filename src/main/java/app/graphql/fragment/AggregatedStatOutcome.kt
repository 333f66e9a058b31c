package app.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The outcome of a stat: its aggregated value, when the server has one.
 */
data class AggregatedStatOutcome(
  val result: Result?
) : Fragment.Data {
  data class Result(
    val name: String,
    val value: Long
  )
}
