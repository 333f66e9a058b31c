package app.ngp.graphql.fragment

import app.graphql.types.BlockedStatus
import com.apollographql.apollo3.api.Fragment

/**
 * Whether the current player has blocked this one.
 */
data class BlockFields(
  val block: Block
) : Fragment.Data {
  data class Block(
    val status: BlockedStatus
  )
}
