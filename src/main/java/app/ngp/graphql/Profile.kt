/*
 * Wraps one non-null profile id that alone decides equality and hash; toString prints it under the
 * label id.
 */
package app.ngp.graphql

class Profile(
  val profileId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Profile) return false
    if (profileId != other.profileId) return false

    return true
  }

  override fun hashCode(): Int = profileId.hashCode()

  override fun toString(): String = "NgpProfile(id=$profileId)"
}
