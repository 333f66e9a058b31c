/*
 * Wraps the NGPCurrentPlayer part of a response together with its __typename. Both fields are
 * non-null and both take part in equality, hashing and toString.
 */
package app.ngp.graphql

public class NgpCurrentPlayer(
  public val typename: String,
  public val onNGPCurrentPlayer: OnNGPCurrentPlayer,
) {
  public override fun equals(other: Any?): Boolean = other is NgpCurrentPlayer && typename ==
      other.typename && onNGPCurrentPlayer == other.onNGPCurrentPlayer

  public override fun hashCode(): Int {
    var result = typename.hashCode()
    result = result * 31 + onNGPCurrentPlayer.hashCode()
    return result
  }

  public override fun toString(): String =
      "NgpCurrentPlayer(__typename=${typename}, onNGPCurrentPlayer=${onNGPCurrentPlayer})"
}
