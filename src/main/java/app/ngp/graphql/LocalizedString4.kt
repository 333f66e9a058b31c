/*
 * Wraps one nullable text value that decides equality and hash on its own; toString prints it
 * under the label value.
 */
package app.ngp.graphql

class LocalizedString4(
  val text: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizedString4) return false
    if (text != other.text) return false

    return true
  }

  override fun hashCode(): Int = text.hashCode()

  override fun toString(): String = "LocalizedString1(value=$text)"
}
