/*
 * Wraps one nullable localized description string.
 */
package app.ngp.graphql

data class LocalizedDescription5(
  val value: String?
) {
    override fun toString(): String {
        return "LocalizedDescription1(value=${value})"
    }
}
