package fragments

import com.apollographql.apollo3.api.Fragment

/**
 * A snapshot named by its client id and uuid, without the payload.
 */
data class SnapshotLite(
  val clientId: String,
  val uuid: String
) : Fragment.Data
