package app.ngp.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The recurring leaderboard's state fragment; its callers read no field of it beyond its type.
 */
data class RecurringStateEntries(val __typename: String) : Fragment.Data
