/*
 * Wraps a GameSnapshot fragment together with its GraphQL __typename, comparing and hashing both
 * fields by value.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.GameSnapshot

public class CurrentSnapshot4(
  public val __typename: String,
  public val snapshot: GameSnapshot,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentSnapshot4) return false

    if (__typename != other.__typename) return false
    if (snapshot != other.snapshot) return false

    return true
  }

  /**
   * Both fields are non-null, so each hashCode is called directly with no zero fallback.
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + snapshot.hashCode()
    return result
  }

  public override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
}
