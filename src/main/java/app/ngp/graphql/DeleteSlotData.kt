/*
 * Mutation result data holding a nullable ngpProgress_deleteSlot; toString prints it under the
 * label Data.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

public data class DeleteSlotData(
  public val ngpProgress_deleteSlot: NgpProgressDeleteSlot?,
) : Mutation.Data {
  public override fun toString(): String = "Data(ngpProgress_deleteSlot=$ngpProgress_deleteSlot)"
}
