package app.ngp.graphql

import com.apollographql.apollo3.api.Query

/**
 * The login configuration is null whenever the field comes back null.
 */
public data class LoginConfigurationData(
  public val ngpLoginConfiguration: NgpLoginConfiguration?,
) : Query.Data
