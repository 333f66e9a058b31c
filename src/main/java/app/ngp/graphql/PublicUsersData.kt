/*
 * Query result holding a list of public users; the list and each entry may be null.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public data class PublicUsersData(
  public val ngpPublicUsers: List<NgpPublicUser?>?,
) : Query.Data {
  public override fun toString(): String = "Data(ngpPublicUsers=$ngpPublicUsers)"
}
