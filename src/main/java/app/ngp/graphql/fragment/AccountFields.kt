package app.ngp.graphql.fragment

import app.ngp.graphql.Profile
import com.apollographql.apollo3.api.Fragment

/**
 * The signed-in account: its label and its profiles.
 */
data class AccountFields(
  val label: String,
  val profiles: List<Profile>
) : Fragment.Data
