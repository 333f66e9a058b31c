/*
 * Top-level Query.Data holding one nullable progress slot, which alone decides equality and hash;
 * an absent slot hashes to 0 and prints as null.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

class NgpProgressReadSlotQueryData(
  val progressSlot: NgpProgressSlot2?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressReadSlotQueryData) return false
    if (progressSlot != other.progressSlot) return false

    return true
  }

  override fun hashCode(): Int = progressSlot.hashCode()

  override fun toString(): String = "Data(ngpProgress_slot=$progressSlot)"
}
