package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The response data of NgpLogoutMutation.
 */
public data class NgpLogoutData(
  public val ngpLogout: NgpLogout?,
) : Mutation.Data
