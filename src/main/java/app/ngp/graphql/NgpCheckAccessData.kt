/*
 * Mutation result data carrying a nullable ngpCheckAccess result; toString labels it Data.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

data class NgpCheckAccessData(
    val ngpCheckAccess: NgpCheckAccess?
) : Mutation.Data {
    override fun toString(): String = "Data(ngpCheckAccess=$ngpCheckAccess)"
}
