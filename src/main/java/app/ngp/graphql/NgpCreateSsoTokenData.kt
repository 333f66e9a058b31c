package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The NgpCreateSSOToken mutation's data: the SSO token that the server made, or null.
 */
data class NgpCreateSsoTokenData(val ngpCreateSSOToken: String?) : Mutation.Data
