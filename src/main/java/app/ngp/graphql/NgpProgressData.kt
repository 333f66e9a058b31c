/*
 * Response data for a progress query, holding the list of progress slots.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class NgpProgressData(
  val ngpProgress_slots: List<NgpProgressSlot>
) : Query.Data {
  override fun toString(): String = "Data(ngpProgress_slots=$ngpProgress_slots)"
}
