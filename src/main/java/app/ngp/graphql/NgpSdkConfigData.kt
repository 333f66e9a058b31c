package app.ngp.graphql

import com.apollographql.apollo3.api.Query

/**
 * The NgpSdkConfig query's data: the settings object, null when the server sends none.
 */
data class NgpSdkConfigData(
  val ngpSdkConfig: NgpSdkConfig?
) : Query.Data
