/*
 * Holds an optional text value, printed by toString under the label LocalizedDescription.
 */
package app.ngp.graphql

data class LocalizedDescription3(
  val value: String?
) {
  override fun toString(): String = "LocalizedDescription(value=$value)"
}
