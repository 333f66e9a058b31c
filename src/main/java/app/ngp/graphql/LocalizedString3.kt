/*
 * Wraps one nullable text value; two instances are equal when their values match, including when
 * both are null.
 */
package app.ngp.graphql

class LocalizedString3(
  val value: String?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizedString3) return false

    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String = "LocalizedString(value=$value)"

}
