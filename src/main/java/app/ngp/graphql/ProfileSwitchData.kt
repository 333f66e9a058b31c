/*
 * Mutation response data holding the nullable profile switch result field.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

data class ProfileSwitchData(
  val profileSwitch: NgpProfileSwitch?,
) : Mutation.Data {
  override fun toString(): String = "Data(ngpProfileSwitch=$profileSwitch)"
}
