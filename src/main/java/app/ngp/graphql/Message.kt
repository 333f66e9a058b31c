/*
 * Wraps one nullable text value, compared and hashed by it alone; a null value hashes to 0.
 */
package app.ngp.graphql

class Message(
  val value: String?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Message) return false

    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String = "Message(value=$value)"

}
