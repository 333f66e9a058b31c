package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The vend-authorization-code outcome, null whenever the field comes back null.
 */
data class NgpVendAuthCodeData(
  val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode?
) : Mutation.Data
