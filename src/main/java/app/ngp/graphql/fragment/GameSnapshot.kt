package app.ngp.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * A saved game snapshot: its id, the encoded payload and the time it was taken (a custom scalar).
 */
data class GameSnapshot(
  val snapshotId: String,
  val encoded: Encoded?,
  val timestamp: Any?
) : Fragment.Data {
  data class Encoded(
    val base64: String
  )
}
