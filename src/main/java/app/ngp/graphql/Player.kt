/*
 * Pairs a __typename with the PlayerFields fragment data. Both fields are non-null and decide
 * equality, hashing and the printed form.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.PlayerFields

public class Player(
  public val typename: String,
  public val playerFields: PlayerFields,
) {
  public override fun equals(other: Any?): Boolean = other is Player && typename == other.typename &&
      playerFields == other.playerFields

  public override fun hashCode(): Int {
    var result = typename.hashCode()
    result = result * 31 + playerFields.hashCode()
    return result
  }

  public override fun toString(): String =
      "Player(__typename=${typename}, playerFields=${playerFields})"
}
